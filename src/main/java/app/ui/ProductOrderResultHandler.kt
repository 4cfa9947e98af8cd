package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseFragment
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.viewmodels.UserViewModel

/**
 * The meaning of p1, p2 and p3 depends on kind; a caller that passes the wrong kind fails with a
 * ClassCastException on the first cast.
 */
class ProductOrderResultHandler(own: BaseFragment, kind: Int) : (Any?, Any?, Any?) -> Unit {
    private val t = own
    private val k = kind
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) { when (k) {
        0 -> { val productId = p1 as String; val productName = p2 as String; val count = p3 as String
            // A non-numeric productId gives a null catId rather than throwing, and that null is
            // passed on to fetchDynamicOptions.
            val catId = productId.toLongOrNull()
            (t as HomeFragment).fetchDynamicOptions("product_cat", "product_cat", "product", "taxonomy", catId, app.premium.PurchaseCallback(t as HomeFragment, productName, productId, count))
        }
        else -> { val response = p1 as CreateOrderResponse; val isSuccessful = p2 as Boolean; val isIap = p3 as Boolean
            if (isSuccessful) {
                val paymentFragment: Fragment = PaymentsFragment()
                val bundle = Bundle()
                // The order checkout URL takes priority; payment_url is used only when it is null
                // or empty.
                if (response.order_checkout_payment_url.isNullOrEmpty()) { bundle.putString("payment_url", response.payment_url) } else { bundle.putString("payment_url", response.order_checkout_payment_url) }
                bundle.putString("order_id", response.id.toString())
                bundle.putBoolean("from_my_order", true)
                paymentFragment.arguments = bundle
                (t as app.ui.MyOrdersFragment).openFragment(paymentFragment)
            } else {
                val userViewModel = (t as app.ui.MyOrdersFragment).settingsViewModel
                // The details screens opened below read the order from updateResult, so it must be
                // set before they open.
                userViewModel.updateResult.value = response
                if (isIap) {
                    (t as app.ui.MyOrdersFragment).openFragment(app.ui.PremiumOrderDetailsFragment())
                } else {
                    // is_iap is always false on this path, because the IAP case opens
                    // PremiumOrderDetailsFragment without arguments.
                    val detailsFragment = app.ui.OrderDetailsFragment(); val bundle = Bundle(); bundle.putBoolean("is_iap", false); detailsFragment.arguments = bundle
                    (t as app.ui.MyOrdersFragment).openFragment(detailsFragment)
                }
            }
        }
    } }
}
