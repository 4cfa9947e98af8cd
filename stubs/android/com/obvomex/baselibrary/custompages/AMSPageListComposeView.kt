// Stand-in for the vendor UI library (com.obvomex.baselibrary): a list of pages or categories under a
// small title bar, with ad slots, progress and timeout states. Categories with sub-pages show an arrow
// row (onArrowClicked); a tap on a row reports the item.
package com.obvomex.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.compose.LazyPagingItems
import com.obvomex.baselibrary.standin.RowList
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.standin.colorOf
import com.obvomex.baselibrary.titlebar.AMSTitleBar

class AMSPageListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSPageListComposeListener? = null
    private var leftType = AMSTitleBar.LeftButtonType.BACK
    private var hierarchical = false
    private val left: Button = button("←") { listener?.onLeftButtonClick(leftType) }
    private val heading: TextView = text("")
    private val topAd = LinearLayout(context).also { addView(it) }
    private val progress: TextView = note("…", false)
    private val timeOut: TextView = note("Connection timed out", false).apply {
        setOnClickListener { listener?.onTimeOutClicked(); listener?.onRefreshButtonClick() }
    }
    private val list = RowList<AMSPageListValue>(context, {
        (it.itemTitle ?: "") + if (hierarchical && !it.pageSubList.isNullOrEmpty()) "  ›" else ""
    }) { item, _ ->
        if (hierarchical && !item.pageSubList.isNullOrEmpty()) listener?.onArrowClicked(item) else listener?.onItemClick(item)
    }
    private val bottomAd = LinearLayout(context)

    init {
        addView(list)
        addView(bottomAd)
    }

    fun setPageListener(l: AMSPageListComposeListener) { listener = l }
    fun setTitleHeading(t: String) { heading.text = t }
    fun setLeftButton(t: AMSTitleBar.LeftButtonType) {
        leftType = t
        left.visibility = if (t == AMSTitleBar.LeftButtonType.NONE) GONE else VISIBLE
    }

    fun createPageList(list: List<AMSPageListValue>) = createPageList(list, false)

    fun createPageList(list: List<AMSPageListValue>, hierarchical: Boolean) {
        this.hierarchical = hierarchical
        hideProgressBar()
        timeOut.visibility = GONE
        this.list.show(list)
    }

    /** Shows what the paging items hold now; the screen calls it again as they change. */
    fun createPagePagingList(items: LazyPagingItems<AMSPageListValue>) {
        createPageList((0 until items.itemCount).mapNotNull { items[it] })
    }

    /** As createPagePagingList(items), laid out and coloured by ui. */
    fun createPagePagingList(items: LazyPagingItems<AMSPageListValue>, ui: AMSPageUIValue) {
        list.grid(if (ui.uiLayout == "2") 2 else 1)
        colorOf(ui.backgroundColor)?.let(::setBackgroundColor)
        createPagePagingList(items)
    }

    fun showProgressBar() { progress.visibility = VISIBLE }

    fun showProgressBar(ui: AMSPageUIValue) {
        list.grid(if (ui.uiLayout == "2") 2 else 1)
        colorOf(ui.backgroundColor)?.let(::setBackgroundColor)
        showProgressBar()
    }

    fun hideProgressBar() { progress.visibility = GONE }

    fun showTimeOut(show: Boolean = true) {
        timeOut.visibility = if (show) VISIBLE else GONE
        if (show) hideProgressBar()
    }

    fun clearUI() = list.show(emptyList())
    fun updateData() = list.refresh()

    fun getTopAdView(): LinearLayout = topAd
    fun getBottomAdView(): LinearLayout = bottomAd
}
