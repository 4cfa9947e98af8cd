/*
 * Reports to the handler whether the loaded product details belong to the expected product id: a
 * match passes true with the details, any other id passes false with null.
 */
package app.ui

import com.android.billingclient.api.ProductDetails

internal class BillingPurchaseCheck(private val expectedId: String, private val details: ProductDetails, private val callback: BillingCheckHandler) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        if (expectedId == details.productId) {
            callback.invoke(Pair(
                true, details
            )
        )
        } else {
            callback.invoke(Pair<Boolean, ProductDetails?>(false, null))
        }
    }
}
