/*
 * Receives the outcome of acknowledging a purchase and records the purchase through
 * PremiumAccessHelper.saveIapTransaction. The two public constructors differ only in argument
 * order, and that order picks the mode. Mode 0 is for a purchase just made and also notifies the
 * purchase callback. Mode 1 is for an acknowledgement issued during sync and only stores the
 * purchase. In both modes the transaction is saved whether or not the acknowledgement succeeded;
 * the result code only changes what is logged.
 */
package billing

import android.util.Log
import app.obrilix.android.BaseApplication
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.premium.PremiumAccessHelper

/**
 * Mode 0 handles the acknowledgement of a new purchase, mode 1 an acknowledgement made during purchase sync.
 */
internal class PurchaseAckListener private constructor(
    private val mode: Int,
    private val purchase: Purchase,
    private val application: BaseApplication
) : AcknowledgePurchaseResponseListener {
    /**
     * Application first selects mode 0; PurchaseListener.onPurchasesUpdated builds the listener
     * this way.
     */
    constructor(application: BaseApplication, purchase: Purchase) : this(0, purchase, application)
    /**
     * Purchase first selects mode 1; PurchaseListener.onQueryPurchasesResponse builds the listener
     * this way.
     */
    constructor(purchase: Purchase, application: BaseApplication) : this(
        1,
        purchase,
        application
    )

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val purchase = this.purchase
        val application = this.application
        when (this.mode) {
            0 -> {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(
                        "BillingClient",
                        "Success to acknowledge purchase: ${billingResult.responseCode}"
                    )
                    application.purchaseCallback?.onPurchaseCompleted(purchase)
                    PremiumAccessHelper.saveIapTransaction(application, purchase)
                } else {
                    Log.e(
                        "BillingClient",
                        "Failed to acknowledge purchase: ${billingResult.debugMessage}"
                    )
                    // Failure takes the same path as success apart from the log level, so the UI
                    // sees the purchase as completed either way.
                    application.purchaseCallback?.onPurchaseCompleted(purchase)
                    PremiumAccessHelper.saveIapTransaction(application, purchase)
                }
            }

            else -> {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(
                        "BillingClient",
                        "Acknowledged purchase during sync: ${purchase.products}"
                    )
                }
                // Runs for any result code, so a purchase whose acknowledgement failed during sync
                // is still stored.
                PremiumAccessHelper.saveIapTransaction(application, purchase)
            }
        }
    }
}
