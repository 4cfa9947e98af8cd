package billing

import android.app.Activity
import app.premium.PremiumAccessHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Reconnects the billing client before a purchase: once connected, the product is queried and its
 * purchase flow launched; a failed connection is reported through onError.
 */
class BillingReconnectListener(
    private val activity: Activity,
    private val billingClient: BillingClient,
    private val productId: String,
    private val onSuccess: androidx.room.k_2,
    private val onError: androidx.room.e
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            PremiumAccessHelper.queryProductThenPurchase(activity, billingClient, productId, onSuccess, onError)
        } else {
            onError.invoke("Billing not available")
        }
    }

    override fun onBillingServiceDisconnected() {}
}
