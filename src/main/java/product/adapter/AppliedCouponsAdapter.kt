/*
 * Shows the cart's applied coupons as a list of cards, each giving its code and, when the coupon
 * has free shipping, a localized label. onCreateViewHolder inflates layout_item_addcoupon into a
 * CouponViewHolder2, and onBindViewHolder fills it from the coupon at that position, then applies
 * theme colors, a dark-mode background and optional dynamic fonts. Taps on the card, its arrow or
 * its delete icon all hand the coupon to onCouponSelected with true.
 */
package product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R
import app.obrilix.android.network.models.cart.CouponModelElement
import app.theme.ThemeColors
import app.ui.CartCouponListener
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class AppliedCouponsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the secondary constructor sets these three fields. With the empty primary constructor
     * they must be assigned before the list is shown, or the first access throws.
     */
    lateinit var coupons: ArrayList<CouponModelElement>
    lateinit var context: Context

    lateinit var onCouponSelected: CartCouponListener

    /** The cart's applied coupons; a tap on one removes it. */
    constructor(context: Context, coupons: ArrayList<CouponModelElement>, onCouponSelected: CartCouponListener) : this() {
        this.context = context
        this.coupons = coupons
        this.onCouponSelected = onCouponSelected
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CouponViewHolder2.
        val couponHolder = holder as CouponViewHolder2
        val element = coupons[position]

        couponHolder.deleteIcon.setOnClickListener {
            onCouponSelected(element, true)
        }

        // free_shipping must be non-null here. Both branches set visibility because a recycled
        // holder keeps the previous coupon's state.
        if (element.free_shipping!!) {
            couponHolder.freeShippingLabel.visibility = View.VISIBLE
        } else {
            couponHolder.freeShippingLabel.visibility = View.GONE
        }

        couponHolder.arrowIcon.setOnClickListener {
            onCouponSelected(element, true)
        }
        couponHolder.codeText.text = element.code
        couponHolder.cardLayout.setOnClickListener {
            onCouponSelected(element, true)
        }

        val background = if (ThemeColors.isDarkMode()) R.drawable.cart_products_background_dark else R.drawable.cart_products_background
        val cartPrimaryColor = AMSThemeColorUtils.cartPrimaryColor
        val cartImageArrowColor = AMSThemeColorUtils.cartImageArrowColor
        val orderSecondaryColor = AMSThemeColorUtils.orderSecondaryColor

        // Only this callback writes the label text, using the string it receives for the
        // free_shipping resource.
        AMSLanguageUtils.downloadLanguageModel(context.getString(R.string.free_shipping)) { langText ->
            couponHolder.freeShippingLabel.text = langText
        }

        couponHolder.cardLayout.setBackgroundResource(background)
        couponHolder.freeShippingLabel.setTextColor(cartPrimaryColor.toArgb())
        couponHolder.deleteIcon.setColorFilter(cartImageArrowColor.toArgb())
        couponHolder.arrowIcon.setColorFilter(cartImageArrowColor.toArgb())
        couponHolder.codeText.setTextColor(orderSecondaryColor.toArgb())

        if (AMSFontUtils.hasDynamicFonts) {
            couponHolder.freeShippingLabel.typeface = AMSFontUtils.currentParagraphTypeface
            couponHolder.codeText.typeface = AMSFontUtils.currentParagraphTypeface
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_addcoupon, parent, false)
        return CouponViewHolder2(view)
    }
}
