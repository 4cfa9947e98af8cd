/*
 * Queries product details for one in-app product through the application's billing client, or,
 * when billing is off, just reports false to the callback. On the billing path the callback is
 * wrapped, the stored login flag is read, and both go into a BillingCheckHandler.
 * ProductDetailsCallback carries that handler and receives the query result.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.billing.ProductDetailsCallback
import app.obrilix.android.BaseApplication
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.launch

internal class BillingQueryCoroutine(
    private val useBilling: Boolean,
    private val fragment: ProductDetailsFragment,
    private val productId: String,
    private val callback: (Any?) -> Unit
) {

    fun run() {
        if (useBilling) {
            val accessCallback = androidx.room.h_2(callback, 5)
            // A missing login flag reads as false, so a device with no stored session is treated
            // as logged out.
            val isLoggedIn =
                fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
            val purchaseCallback = BillingCheckHandler(fragment, isLoggedIn, productId, accessCallback)
            val purchaseParams = QueryProductDetailsParams.Product.newBuilder().apply {
                setProductId(productId)
                // The product type is the literal "inapp", so only one-time products are queried
                // here, not subscriptions.
                setProductType("inapp")
            }.build()

            val queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(listOf(purchaseParams))
                .build()
            val baseApplication = fragment.application as BaseApplication
            baseApplication.billingClient.queryProductDetailsAsync(queryParams, ProductDetailsCallback(purchaseCallback, fragment, productId))
        } else {
            // Launching on the lifecycle scope runs the callback on the main thread and drops it
            // if the fragment's lifecycle is already destroyed.
            fragment.lifecycleScope.launch {
                callback(false)
            }
        }
    }
}
