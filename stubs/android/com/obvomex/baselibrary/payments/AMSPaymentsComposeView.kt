// Stand-in for the vendor UI library (com.obvomex.baselibrary): the payment method list. One radio
// button per method; the place-order button reports the chosen method.
package com.obvomex.baselibrary.payments

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.standin.checkedIndex
import com.obvomex.baselibrary.standin.choices
import com.obvomex.baselibrary.standin.colorOf

class AMSPaymentsComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSPaymentsListener? = null
    private var style = AMSPaymentsComposeValue()

    fun setListener(l: AMSPaymentsListener) { listener = l }

    fun setPaymentItems(items: List<AMSPaymentsValue>) = draw(items)

    fun createShippingList(items: ArrayList<AMSPaymentsValue>, style: AMSPaymentsComposeValue) {
        this.style = style
        draw(items)
    }

    private fun draw(items: List<AMSPaymentsValue>) {
        removeAllViews()
        val labels = items.map { listOfNotNull(it.title, it.desc).joinToString("\n") }
        val group = choices(labels, items.indexOfFirst { it.isChecked }.coerceAtLeast(0))
        button(style.text.ifEmpty { "Continue" }, colorOf(style.buttonColor), colorOf(style.textColor)) {
            items.getOrNull(group.checkedIndex)?.let { listener?.onItemClicked(it) }
        }
    }
}
