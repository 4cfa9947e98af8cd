/*
 * Handles both live purchase updates from the billing flow and the result of a purchase query used
 * for syncing. onPurchasesUpdated maps each response code and purchase state to a call on
 * application.purchaseCallback. It acknowledges unacknowledged purchases first and leaves their
 * callback and storage to PurchaseAckListener. onQueryPurchasesResponse either hands restoration
 * to IapOrdersStore on a background coroutine when the login system is off, or walks the returned
 * purchases and acknowledges or saves the completed ones. Every callback call is null-safe, so
 * with no callback registered only the storage side runs.
 */
package billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.util.Log
import app.obrilix.android.BaseApplication
import app.obrilix.android.network.ApiData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import io.sentry.android.core.SentryLogcatAdapter
import app.premium.IapOrdersStore
import app.premium.PremiumAccessHelper

class PurchaseListener internal constructor(private val application: BaseApplication) :
    PurchasesUpdatedListener, PurchasesResponseListener {


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null or empty list is reported as an error, which ends the
                // UI's purchase flow rather than leaving it waiting.
                if (purchases.isNullOrEmpty()) {
                    Log.d(
                        "BillingClient",
                        "PurchasesUpdatedListener OK with empty list; treating as flow end for UI"
                    )
                    application.purchaseCallback?.onPurchaseError()
                } else {
                    // Each purchase is handled on its own, so a list of several can call the
                    // callback several times.
                    for (purchase in purchases) {
                        // purchaseState is an Int, so a value matching none of the three branches
                        // below passes with no action.
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                Log.d(
                                    "BillingClient",
                                    "Purchase completed: Products=${purchase.products}, State=PURCHASED"
                                )
                                // An unacknowledged purchase gets its completion callback and
                                // saved transaction only when the acknowledgement response reaches
                                // PurchaseAckListener in mode 0; an already acknowledged one is
                                // handled here at once.
                                if (!purchase.isAcknowledged) {
                                    // A missing token throws IllegalArgumentException out of this
                                    // listener, and the remaining purchases in the list are not
                                    // processed.
                                    val acknowledgePurchaseParams =
                                        AcknowledgePurchaseParams
                                            .newBuilder()
                                            .setPurchaseToken(
                                                purchase.purchaseToken ?: throw IllegalArgumentException(
                                                    "Purchase token must be set"
                                                )
                                            )
                                            .build()
                                    application.billingClient.acknowledgePurchase(
                                        acknowledgePurchaseParams,
                                        PurchaseAckListener(application, purchase)
                                    )
                                } else {
                                    application.purchaseCallback?.onPurchaseCompleted(purchase)
                                    PremiumAccessHelper.saveIapTransaction(application, purchase)
                                }
                            }

                            Purchase.PurchaseState.PENDING -> {
                                Log.d(
                                    "BillingClient",
                                    "Purchase pending approval: Products=${purchase.products}, State=PENDING"
                                )
                                application.purchaseCallback?.onPurchasePending(purchase)
                            }

                            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                                SentryLogcatAdapter.w(
                                    "BillingClient",
                                    "Purchase in unknown state: Products=${purchase.products}, State=UNSPECIFIED_STATE"
                                )
                                application.purchaseCallback?.onPurchaseError()
                            }
                        }
                    }
                }
            }

            // A user cancel reaches the UI as the same onPurchaseError as other failures.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                application.purchaseCallback?.onPurchaseError()
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                application.purchaseCallback?.onBillingUnavailable()
            }

            else -> {
                // Every other response code reports an error to the callback and logs the debug
                // message.
                application.purchaseCallback?.onPurchaseError()
                Log.e("PurchasesUpdatedListener", "Error: ${billingResult.debugMessage}")
            }
        }
    }


    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(
                "BillingClient",
                "Syncing purchases to backend. Found ${purchases.size} purchases"
            )
            // The default data decides which sync path runs.
            val defaultData = ApiData.getInstance().getDefaultData(application)
            if (!PremiumAccessHelper.isLoginSystemEnabled(defaultData)) {
                // Without the login system, purchases are restored into local storage instead
                val purchase_on_start_scope =
                    CoroutineScope(Dispatchers.IO)
                // The scope is built per call and not kept, so this coroutine cannot be cancelled
                // from here. The method returns before the restore finishes, and the purchases
                // passed in are not used on this path.
                purchase_on_start_scope.launch {
                    // A failing restore is reported through SentryLogcatAdapter instead of
                    // escaping the coroutine.
                    try {
                        IapOrdersStore.restorePurchases(
                            application,
                            application.billingClient
                        )
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e(
                            "BillingClient",
                            "Local IAP sync failed",
                            e
                        )
                    }
                }
                return
            }
            for (purchase in purchases) {
                // Only PURCHASED entries are synced; pending and unspecified purchases are
                // skipped.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Log.d(
                        "BillingClient",
                        "Found completed purchase: ${purchase.products}, Acknowledged: ${purchase.isAcknowledged}"
                    )
                    // An unacknowledged purchase is saved later by PurchaseAckListener in mode 1,
                    // whatever the acknowledgement result; an acknowledged one is saved here
                    // directly.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams
                                .newBuilder()
                                .setPurchaseToken(
                                    purchase.purchaseToken ?: throw IllegalArgumentException(
                                        "Purchase token must be set"
                                    )
                                )
                                .build()
                        application.billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            PurchaseAckListener(purchase, application)
                        )
                    } else {
                        PremiumAccessHelper.saveIapTransaction(application, purchase)
                    }
                }
            }
        } else {
            // A failed query is only logged; nothing is stored and the purchase callback is not
            // called.
            Log.e(
                "BillingClient",
                "Failed to query purchases for sync: ${billingResult.debugMessage}"
            )
        }
    }
}
