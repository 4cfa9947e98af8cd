// Stand-in for the vendor UI library (com.obvomex.baselibrary): the shipping method list. One radio
// button per method with its price; the button reports the chosen method. getContent/setContent read
// and replace the chosen method (the screen adds reward points to it).
package com.obvomex.baselibrary.shipping

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.standin.checkedIndex
import com.obvomex.baselibrary.standin.choices
import com.obvomex.baselibrary.standin.colorOf

class AMSShippingListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSShippingListener? = null
    private var style = AMSShippingComposeValue()
    private var items = ArrayList<AMSShippingListComposeValue>()
    private var chosen = 0

    fun setListener(l: AMSShippingListener) { listener = l }

    fun createShippingList(items: ArrayList<AMSShippingListComposeValue>, style: AMSShippingComposeValue) {
        this.items = ArrayList(items)
        this.style = style
        chosen = 0
        draw()
    }

    /** The chosen method (null before a list is shown). */
    fun getContent(): Any? = items.getOrNull(chosen)

    fun setContent(v: AMSShippingListComposeValue) {
        if (chosen in items.indices) items[chosen] = v else items.add(v)
        draw()
    }

    private fun draw() {
        removeAllViews()
        val labels = items.map { "${it.title ?: ""}  ${it.currencySymbol}${it.price ?: ""}" }
        val group = choices(labels, chosen)
        group.setOnCheckedChangeListener { g, _ -> chosen = g.checkedIndex }
        items.getOrNull(chosen)?.takeIf { it.rewardPointsAvailable > 0 }?.let {
            text("${it.rewardPointsAvailable} (${it.currencySymbol}${it.rewardPointsValue})")
        }
        button(style.text.ifEmpty { "Continue" }, colorOf(style.buttonColor), colorOf(style.textColor)) {
            items.getOrNull(chosen)?.let { listener?.onItemClicked(it) }
        }
    }
}
