package app.premium

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Google Play's answer for one feature: access is allowed only when a completed purchase of
 * productId is among the user's purchases; anything else, a failed query included, is not allowed.
 */
class TaggedPurchasesListener(
    private val productId: String,
    private val featureId: String,
    private val onResult: PremiumAccessListener
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        val owned = billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.any {
            productId in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        if (owned) onResult(AccessAllowed(featureId, "Google Play"))
        else onResult(AccessNotAllowed(featureId, "No Google Play purchase"))
    }
}
