/*
 * Reads the login flag from shared preferences, wraps the callback, and starts an asynchronous
 * in-app product details query for one product id. The result goes to a ProductDetailsCallback
 * holding a BillingCheckHandler built in mode 3 with the fragment, the id, the wrapped callback
 * and the login flag.
 */
package app.ui

import app.billing.ProductDetailsCallback
import app.obrilix.android.BaseApplication

class BillingProductQueryContinuation(val repository: WishListFragment, val productId: String, val callback: (Any?) -> Unit) {

    suspend operator fun invoke() {
        val callbackAdapter = androidx.room.h_2(callback, 11)
        val fragment = repository
        val id = productId
        // A missing flag reads as false, so a user with no stored flag counts as logged out.
        val isLoggedIn = fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", 0).getBoolean("isLoggedIn", false)
        val billingCheckHandler = BillingCheckHandler(3, fragment, id, callbackAdapter, isLoggedIn)
        val productBuilder = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
        productBuilder.setProductId(id)
        productBuilder.setProductType("inapp")
        val list = listOf(productBuilder.build())
        val paramsBuilder = com.android.billingclient.api.QueryProductDetailsParams.newBuilder()
        paramsBuilder.setProductList(list)
        val params = paramsBuilder.build()
        (fragment.requireActivity().application as BaseApplication).billingClient.queryProductDetailsAsync(params, ProductDetailsCallback(billingCheckHandler, fragment, id))
    }

}
