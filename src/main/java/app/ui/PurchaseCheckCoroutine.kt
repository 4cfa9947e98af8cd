/*
 * Tells the callback whether the product details match productId, and passes the details along
 * only when they match.
 */
package app.ui

import com.android.billingclient.api.ProductDetails

fun purchaseCheckCoroutine(
    productId: String,
    purchase: ProductDetails,
    callback: BillingCheckHandler
) {
    if (productId == purchase.productId) callback.invoke(Pair(true, purchase))
    else callback.invoke(Pair(false, null))
}
