package app.ui

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope

// Coroutine body reporting whether the billing item belongs to the expected product key.
fun PurchaseCheckContinuation(
    productKey: String,
    purchase: ProductDetails,
    callback: (Pair<Boolean, ProductDetails?>) -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (productKey == purchase.productId) {
        callback.invoke(Pair(true, purchase))
    } else {
        callback.invoke(Pair(false, null))
    }
}
