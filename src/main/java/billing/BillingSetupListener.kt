/*
 * Handles the result of connecting the Play Billing client, and on success starts a purchase sync
 * through BaseApplication.syncPurchases. The mode field separates the first connection from a
 * single retry. A disconnect while in mode 0 starts a new connection with a mode 1 listener. That
 * listener ignores its own disconnects, so each chain reconnects at most once on its own.
 */
package billing

import android.util.Log
import app.obrilix.android.BaseApplication
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Mode 0 is the initial connection, mode 1 the reconnection after a disconnect.
 */
internal class BillingSetupListener(
    private val application: BaseApplication,
    private val mode: Int
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (this.mode) {
            0 -> {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("BillingClient", "BillingClient setup finished successfully.")
                    BaseApplication.syncPurchases(application)
                } else {
                    Log.e(
                        "BillingClient",
                        "Error during BillingClient setup: ${billingResult.debugMessage}"
                    )
                }
            }

            else -> {
                // In mode 1 a failed reconnect is neither logged nor retried; only an OK result
                // leads to a sync.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("BillingClient", "Reconnected successfully.")
                    BaseApplication.syncPurchases(application)
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        when (this.mode) {
            0 -> {
                // The replacement listener is built with mode 1, so a disconnect after this
                // reconnect does nothing.
                application.billingClient.startConnection(
                    BillingSetupListener(application, 1)
                )
            }

            else -> {}
        }
    }
}
