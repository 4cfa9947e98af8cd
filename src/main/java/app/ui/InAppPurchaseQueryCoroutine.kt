/*
 * Looks up the user's existing in-app purchases, then shows the fragment's in-app button with the
 * product's formatted price. If a matching purchase is found, the button is also disabled and
 * dimmed. The billing callback is turned into a suspending call, so invoke must run inside a
 * coroutine, and the fragment's button is updated only after the query answers.
 */
package app.ui

import app.obrilix.android.BaseApplication
import app.obrilix.android.databinding.FragmentProductDetailsBinding

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class InAppPurchaseQueryCoroutine(private val fragment: ProductDetailsFragment, private val productId: String, private val response: com.android.billingclient.api.ProductDetails?) {

    suspend operator fun invoke() {
        var purchaseTokenWithoutServer = ""

        // Suspends until queryPurchasesAsync calls back. A purchase matches when its toString text
        // contains productId, and an empty purchase list gives false.
        val productExists = suspendCancellableCoroutine<Boolean> { continuation ->
            val billingClient = (fragment.application as BaseApplication).billingClient
            val queryParams = com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("inapp")
            billingClient.queryPurchasesAsync(queryParams.build()) { _, purchases ->
                val productExists = purchases.any { purchase ->
                    purchase.toString().contains(productId)
                }
                continuation.resume(productExists)
            }
        }

        if (!productExists) {
            val offerToken = response?.oneTimePurchaseOfferDetails
            // The formatted price goes to showInAppButton as its second argument. Without one-time
            // offer details it keeps its initial value.
            if (offerToken?.formattedPrice != null) {
                purchaseTokenWithoutServer = offerToken.formattedPrice
            }

            fragment.showInAppButton(response!!, purchaseTokenWithoutServer)
        } else {
            val offerToken = response?.oneTimePurchaseOfferDetails
            if (offerToken?.formattedPrice != null) {
                purchaseTokenWithoutServer = offerToken.formattedPrice
            }
            fragment.showInAppButton(response!!,purchaseTokenWithoutServer)
            // Already purchased: disable the buy button
            (fragment.binding as FragmentProductDetailsBinding).btnInApp.isEnabled = false
            (fragment.binding as FragmentProductDetailsBinding).btnInApp.background.alpha = 51
        }

    }
}
