package app.obrilix.android.interfaces

import com.android.billingclient.api.Purchase

/**
 * Receives the outcome of a store purchase; the screen that starts one registers itself as
 * BaseApplication.purchaseCallback while attached.
 */
interface PurchaseCallback {
    fun onPurchaseCompleted(purchase: Purchase)
    fun onPurchasePending(purchase: Purchase)
    fun onPurchaseCancelled()
    fun onPurchaseError()
    // Called when the billing service cannot be reached; no screen reacts to it.
    fun onBillingUnavailable() {}
}
