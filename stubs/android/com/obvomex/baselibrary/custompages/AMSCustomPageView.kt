// Stand-in for the vendor UI library (com.obvomex.baselibrary): a page/post detail — a small title bar
// (back, share), ad slots, the sections of its AMSCustomPageAdapter, then related posts paged from the
// PagingData it is given; progress, timeout and no-post states.
package com.obvomex.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.standin.RowList
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.titlebar.AMSTitleBar

class AMSCustomPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSCustomPageListener? = null
    private var leftType = AMSTitleBar.LeftButtonType.BACK
    private var rightTypes: List<AMSTitleBar.RightButtonType> = emptyList()
    private var imageRatio = ""
    private var imageShape = ""
    @JvmField var viewAdapter: AMSCustomPageAdapter? = null
    private val left: Button = button("←") { listener?.onLeftButtonClick(leftType) }
    private val share: Button = button("Share") { rightTypes.firstOrNull()?.let { listener?.onRightButtonClick(it) } }
    val topAdView = LinearLayout(context).also { addView(it) }
    private val progress: TextView = note("…", false)
    private val message: TextView = note("", false)
    private val sections = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private val related = RowList<AMSPostListValue>(context, { it.itemTitle }) { item, _ -> listener?.onItemPostClick(item) }
    val bottomAdView = LinearLayout(context)

    init {
        share.visibility = GONE
        addView(sections)
        addView(related)
        addView(bottomAdView)
    }

    fun setPageListener(l: AMSCustomPageListener) {
        listener = l
        viewAdapter?.listener = l
    }

    fun setLeftButton(t: AMSTitleBar.LeftButtonType) {
        leftType = t
        left.visibility = if (t == AMSTitleBar.LeftButtonType.NONE) GONE else VISIBLE
    }

    fun setRightButton(types: ArrayList<AMSTitleBar.RightButtonType>) {
        rightTypes = types.filter { it != AMSTitleBar.RightButtonType.NONE }
        share.visibility = if (rightTypes.isEmpty()) GONE else VISIBLE
    }

    fun setViewAdapter(adapter: AMSCustomPageAdapter) { viewAdapter = adapter }

    /** Shows the adapter's sections (show = false hides them). */
    fun createPageView(show: Boolean) {
        hideProgressBar()
        clearTimeOut()
        viewAdapter?.listener = listener
        sections.adapter = viewAdapter
        sections.visibility = if (show) VISIBLE else GONE
    }

    fun showProgressBar() { progress.visibility = VISIBLE }
    fun hideProgressBar() { progress.visibility = GONE }

    /** true: the request timed out; false: there is no connection. A tap retries. */
    fun showTimeOut(show: Boolean) {
        hideProgressBar()
        message.text = if (show) "Connection timed out" else "No internet connection"
        message.visibility = VISIBLE
        message.setOnClickListener { listener?.onRefreshButtonClick() }
    }

    fun clearTimeOut() { message.visibility = GONE }

    fun showNoPost() {
        hideProgressBar()
        message.text = "No post found"
        message.visibility = VISIBLE
        message.setOnClickListener(null)
    }

    /** Padding of the sections, in dp. */
    fun updateSectionPadding(left: Int, right: Int, top: Int, bottom: Int) {
        val dp = resources.displayMetrics.density
        sections.setPadding((left * dp).toInt(), (top * dp).toInt(), (right * dp).toInt(), (bottom * dp).toInt())
    }

    fun setImageRatio(r: String) { imageRatio = r }
    fun setImageShape(s: String) { imageShape = s }
    fun createPostList(grid: Boolean) = related.grid(if (grid) 2 else 1)
    fun setPosts(data: PagingData<AMSPostListValue>) = related.show(data)
}
