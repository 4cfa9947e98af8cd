package app.ui

import app.obrilix.android.BaseApplication
import app.obrilix.android.databinding.FragmentProductDetailsBinding

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class InAppPurchaseQueryCoroutine(private val fragment: ProductDetailsFragment, private val productId: String, private val response: com.android.billingclient.api.j_2?) {

    suspend operator fun invoke() {
        var purchaseTokenWithoutServer = ""

        // Suspends until the query callback resumes it; resume is called once, when the callback
        // fires.
        val productExists = suspendCancellableCoroutine<Boolean> { continuation ->
            val billingClient = (fragment.application as BaseApplication).getBillingClient()
            val queryParams = com.android.billingclient.api.a_2(2)
            queryParams.b = "inapp"
            billingClient.e(queryParams.a()) { _, purchases ->
                val productExists = purchases.any { purchase ->
                    purchase.toString().contains(productId)
                }
                continuation.resume(productExists)
            }
        }

        if (!productExists) {
            val offerToken = response?.a()
            if (offerToken?.a != null) {
                purchaseTokenWithoutServer = offerToken.a
            }

            // response is asserted non-null on both branches, so a null response throws here.
            fragment.showInAppButton(response!!, purchaseTokenWithoutServer)
        } else {
            val offerToken = response?.a()
            if (offerToken?.a != null) {
                purchaseTokenWithoutServer = offerToken.a
            }
            fragment.showInAppButton(response!!,purchaseTokenWithoutServer)
            // Already purchased: disable the buy button
            (fragment.binding as FragmentProductDetailsBinding).btnInApp.isEnabled = false
            (fragment.binding as FragmentProductDetailsBinding).btnInApp.background.alpha = 51
        }

    }
}
