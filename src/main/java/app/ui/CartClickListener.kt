/*
 * Handles a cart-screen click chosen by arity. Arity 0 clears the redeemed coupon state and shows
 * a zero coupon discount. Any other value opens the coupon entry screen, passing the displayed
 * subtotal as a number under total_price.
 */
package app.ui

import android.os.Bundle
import android.text.Html
import android.view.View

import app.obrilix.android.databinding.FragmentCartBinding
import app.obrilix.android.network.models.settings.SettingsData

import app.theme.ShopUtils

import com.obvomex.baselibrary.utils.AMSViewUtils

class CartClickListener(
    @JvmField val owner: CartFragment,
    @JvmField val settings: SettingsData,
    @JvmField val arity: Int
) : View.OnClickListener {

    override fun onClick(p1: View?) {

        when (arity) {

            0 -> {

                owner.getCartViewModel().rewardHistory.clear()
                // Both the applied coupons and the redeemed total are reset, so nothing from
                // earlier coupons stays counted.
                owner.getCartViewModel().redeemLiveData.value = 0.0f

                val formattedPrice = ShopUtils.formatPrice("0.0", settings, AMSViewUtils.asHtmlString2(owner.defaultData.currency_symbol))

                val binding1 = owner.binding as FragmentCartBinding

                // Mode 63 is Html.FROM_HTML_MODE_COMPACT, and the leading minus marks the zero
                // amount as a deduction.
                val html = Html.fromHtml("-$formattedPrice", 63)

                binding1.tvCouponDiscountAmount.text = html

                owner.couponsEnabledUpdate()
            }

            else -> {

                val fragment = CouponApplyFragment()

                val binding = owner.binding as FragmentCartBinding
                val price = binding.tvSubtotalAmount.text.toString()

                val currency = AMSViewUtils.asHtmlString2(owner.defaultData.currency_symbol)

                var formattedPrice = ShopUtils.parsePrice(price, settings, currency)

                // The subtotal text is parsed once with the decoded currency symbol and once with
                // the raw one. The second result is used only when the first is zero or negative.
                val totalPrice = ShopUtils.parsePrice(price, settings, owner.defaultData.currency_symbol)

                formattedPrice = if (formattedPrice > 0.0) formattedPrice else totalPrice

                val bundle = Bundle()
                bundle.putDouble("total_price", formattedPrice)
                fragment.arguments = bundle

                owner.addFragment(fragment)

            }
        }
    }
}
