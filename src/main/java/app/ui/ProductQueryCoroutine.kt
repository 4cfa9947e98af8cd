/*
 * Reads the login flag from shared preferences, builds a query for the single product productId,
 * and sends it to the application's billing client. The query carries a ProductDetailsListener
 * that holds a BillingCheckHandler, built from the fragment, the product id, the login flag and a
 * handler wrapping the callback.
 */
package app.ui

import android.content.Context

import app.callbacks.ProductDetailsListener
import app.obrilix.android.BaseApplication

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

// Coroutine body that queries the details of an in-app product and hands them to the purchase check.
class ProductQueryCoroutine(
    @JvmField val fragment: ProductListComposeFragment,
    @JvmField val productId: String,
    @JvmField val callback: (Any?) -> Unit,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs straight through without suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val resultHandler = androidx.room.h_2(callback, 8)
        // A missing flag counts as logged out.
        val loggedIn = fragment.requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        ).getBoolean("isLoggedIn", false)
        val billingCheckHandler =
            BillingCheckHandler(2, fragment, productId, resultHandler, loggedIn)
        val product = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
        product.setProductId(productId)
        // inapp is the billing library's one-time product type, and the query list holds exactly
        // this one product.
        product.setProductType("inapp")
        val productList = listOf(product.build())
        val productDetailsParams = com.android.billingclient.api.QueryProductDetailsParams.newBuilder()
        productDetailsParams.setProductList(productList)
        (fragment.getApplication2() as BaseApplication).billingClient
            .queryProductDetailsAsync(
                productDetailsParams.build(),
                ProductDetailsListener(fragment, billingCheckHandler, 7, productId)
            )
    }

}
