package app.premium

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Connects the billing client, then asks Google Play whether productId was bought; without a
 * connection the feature is not allowed.
 */
class BillingConnectionListener(
    private val billingClient: BillingClient,
    private val productId: String,
    private val featureId: String,
    private val onResult: PremiumAccessListener
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
            billingClient.queryPurchasesAsync(params, TaggedPurchasesListener(productId, featureId, onResult))
        } else {
            onResult(AccessNotAllowed(featureId, "Billing not available"))
        }
    }

    override fun onBillingServiceDisconnected() {}
}
