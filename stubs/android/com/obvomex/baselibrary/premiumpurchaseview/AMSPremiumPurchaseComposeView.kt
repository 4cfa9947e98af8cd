// Stand-in for the vendor UI library (com.obvomex.baselibrary): the premium purchase screen (icon,
// heading, description, purchase and close buttons; the purchase button can show it is busy).
package com.obvomex.baselibrary.premiumpurchaseview

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.standin.colorOf

class AMSPremiumPurchaseComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSPremiumPurchaseViewListener? = null
    private var purchase: Button? = null
    private var label: String? = null

    fun setPremiumPurchaseListener(l: AMSPremiumPurchaseViewListener) { listener = l }

    fun openPremiumScreen(v: AMSPremiumPurchaseViewValue) {
        removeAllViews()
        image(v.background)
        image(v.icon)
        text(v.premiumPurchaseHeading, colorOf(v.primaryTextColor, v.primaryTextColorAlpha))
        text(v.premiumPurchaseDescription, colorOf(v.secondaryTextColor, v.secondaryTextColorAlpha))
        label = v.purchaseButtonText
        purchase = button(label, colorOf(v.buttonBackgroundColor, v.buttonBackgroundColorAlpha),
            colorOf(v.buttonTextColor, v.buttonTextColorAlpha)) { listener?.onPurchaseBtnClick() }
        button(v.closeButtonText) { listener?.onCloseBtnClick() }
    }

    /** While loading the purchase button is disabled and shows an ellipsis. */
    fun setPurchaseButtonLoading(loading: Boolean) {
        purchase?.isEnabled = !loading
        purchase?.text = if (loading) "…" else label
    }
}
