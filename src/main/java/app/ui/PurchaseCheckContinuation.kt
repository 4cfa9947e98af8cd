package app.ui

import com.android.billingclient.api.j_2
import kotlinx.coroutines.CoroutineScope

// Coroutine body reporting whether the billing item belongs to the expected product key.
fun PurchaseCheckContinuation(
    productKey: String,
    purchase: j_2,
    callback: JavaSupportContract
): suspend CoroutineScope.() -> Unit = {
    if (productKey == purchase.c) {
        callback.invoke(Pair(true, purchase))
    } else {
        callback.invoke(Pair(false, null))
    }
}
