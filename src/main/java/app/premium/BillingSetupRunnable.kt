/*
 * Continues a purchase once billing setup reports back: an OK response code goes on to
 * PremiumAccessHelper.queryProductThenPurchase with the same activity, client and product, and any
 * other code is logged and its debug message passed to onError.
 */
package app.premium

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import io.sentry.android.core.SentryLogcatAdapter

class BillingSetupRunnable(
    private val result: BillingResult,
    private val activity: Activity,
    private val billingClient: BillingClient,
    private val productId: String,
    private val onSuccess: androidx.room.k_2,
    private val onError: androidx.room.e
) : Runnable {
    override fun run() {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            PremiumAccessHelper.queryProductThenPurchase(activity, billingClient, productId, onSuccess, onError)
        } else {
            SentryLogcatAdapter.e("PremiumAccessHelper", "Billing setup failed: ${result.debugMessage}")
            // Only the debug message is passed on, not the response code.
            onError.invoke(result.debugMessage)
        }
    }
}
