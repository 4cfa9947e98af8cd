package app.ui

import com.android.billingclient.api.j_2

fun purchaseCheckCoroutine(
    productId: String,
    purchase: j_2,
    callback: BillingCheckHandler
) {
    // Only a matching product id reports success; any mismatch reports false with no purchase.
    if (productId == purchase.c) callback.invoke(Pair(true, purchase))
    else callback.invoke(Pair(false, null))
}
