// Stand-in for the vendor UI library (com.obvomex.baselibrary): the product-category list with its own
// title bar (back, cart with count), ad slots, progress and timeout states. Categories with children
// report onArrowClick, the others onItemClick.
package com.obvomex.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.obvomex.baselibrary.standin.RowList
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.tagsCat.AMSCategoryValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar

class AMSCustomCategoryListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSCustomCategotyListener? = null
    private var leftType = AMSTitleBar.LeftButtonType.BACK
    private var rightTypes: List<AMSTitleBar.RightButtonType> = emptyList()
    private val left: Button = button("←") { listener?.onLeftButtonClick(leftType) }
    private val heading: TextView = text("")
    private val cart: Button = button("Cart") { rightTypes.firstOrNull()?.let { listener?.onRightButtonClick(it) } }
    val topAdView = LinearLayout(context).also { addView(it) }
    private val progress: TextView = note("…", false)
    private val timeOut: TextView = note("Connection timed out", false).apply { setOnClickListener { listener?.onRefreshButtonClick() } }
    private val list = RowList<AMSPageListValue>(context, {
        (it.itemTitle ?: "") + (it.count?.let { c -> " ($c)" } ?: "") + if (!it.pageSubList.isNullOrEmpty()) "  ›" else ""
    }) { item, _ -> if (!item.pageSubList.isNullOrEmpty()) listener?.onArrowClick(item) else listener?.onItemClick(item) }
    val bottomAdView = LinearLayout(context)

    init {
        cart.visibility = GONE
        addView(list)
        addView(bottomAdView)
    }

    fun setPageListener(l: AMSCustomCategotyListener) { listener = l }
    fun setTitleHeading(t: String) { heading.text = t }
    fun setLeftButton(t: AMSTitleBar.LeftButtonType) {
        leftType = t
        left.visibility = if (t == AMSTitleBar.LeftButtonType.NONE) GONE else VISIBLE
    }

    fun setRightButton(types: ArrayList<AMSTitleBar.RightButtonType>) {
        rightTypes = types.filter { it != AMSTitleBar.RightButtonType.NONE }
        cart.visibility = if (rightTypes.isEmpty()) GONE else VISIBLE
    }

    fun setCartText(count: String, visibility: Int) {
        cart.text = if (visibility == VISIBLE) "Cart ($count)" else "Cart"
    }

    fun createPageList(list: ArrayList<AMSPageListValue>, ui: AMSCategoryValue) {
        hideProgressBar()
        timeOut.visibility = GONE
        this.list.grid(if (ui.uiLayout == 2) 2 else 1)
        this.list.show(list)
    }

    fun showProgressbar(ui: AMSCategoryValue) { progress.visibility = VISIBLE }
    fun hideProgressBar() { progress.visibility = GONE }
    fun hideSwipeRefresh() = hideProgressBar()
    fun showTimeOut() {
        hideProgressBar()
        timeOut.visibility = VISIBLE
    }
}
