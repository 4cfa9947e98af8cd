/*
 * Adapts the billing library's asynchronous callbacks to a suspended coroutine. Each instance
 * wraps one continuation and resumes it with the first product details or null, or with the
 * purchases list or an empty list. Callers cast the Any? result back to the type they asked for.
 */
package app.premium

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class BillingResponseListener internal constructor(
    private val continuation: CancellableContinuation<Any?>,
) : ProductDetailsResponseListener, PurchasesResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>,
    ) {
        // Only the first entry is used because each query asks for one product ID; a failed or
        // empty response resumes with null.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
            continuation.resume(productDetailsList.first())
            return
        }

        continuation.resume(null)
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            continuation.resume(purchases)
            return
        }
        continuation.resume(emptyList<Purchase>())
    }
}
