package app.ui

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope

/**
 * Reports true together with the purchase only when its c field equals token; otherwise it reports
 * false and null.
 */
class verifyPurchaseCoroutine(val token: String, val purchases: ProductDetails, val callback: BillingCheckHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (token == purchases.productId) {
            callback.invoke(Pair(true, purchases))
        } else {
            callback.invoke(Pair(false, null))
        }
    }
}
