package app.ui

import app.handlers.ProductDetailsHandler
import app.obrilix.android.BaseApplication
import app.util.ParcelUtils

class BillingProductQueryContinuation(val repository: WishListFragment, val productId: String, val callback: (Any?) -> Unit) {

    suspend operator fun invoke() {
        val callbackAdapter = androidx.room.h_2(callback, 11)
        val fragment = repository
        val id = productId
        // Login state is read once, before the query, and passed to the handler; a later change is
        // not seen.
        val isLoggedIn = fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", 0).getBoolean("isLoggedIn", false)
        val billingCheckHandler = BillingCheckHandler(3, fragment, id, callbackAdapter, isLoggedIn)
        val productBuilder = com.android.billingclient.api.u_2()
        productBuilder.b = id
        // "inapp" asks only for one-time products, not subscriptions.
        productBuilder.c = "inapp"
        // The query covers exactly one product id.
        val list = ParcelUtils.toSingletonList(productBuilder.b())
        val paramsBuilder = com.android.billingclient.api.k_2()
        paramsBuilder.a(list)
        val params = com.android.billingclient.api.k_2(paramsBuilder)
        (fragment.getBaseApplication() as BaseApplication).getBillingClient().d(params, ProductDetailsHandler(fragment, billingCheckHandler, 8, id))
    }

}
