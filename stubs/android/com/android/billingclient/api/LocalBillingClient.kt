// STAND-IN for the Play Store billing service, which can't be had here (no Play Store on the JVM or in CI).
// A real BillingClient (7.1.1) that connects at once and answers UNPAID: no purchases, and a purchase
// flow that never completes (launchBillingFlow reports BILLING_UNAVAILABLE, nothing reaches the
// PurchasesUpdatedListener). Product queries are answered from the product JSON given to addProduct.
// Only a test's own call to deliverPurchase gives it a purchase. It reaches no service.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class LocalBillingClient(private val context: Context, private val listener: PurchasesUpdatedListener) : BillingClient() {
    private var state = ConnectionState.DISCONNECTED
    private val products = mutableListOf<ProductDetails>()
    private val purchases = mutableListOf<Purchase>()

    /** The store's product entry as Play sends it (productId, type, title, name, description, ...). */
    fun addProduct(productJson: String) { products += ProductDetails(productJson) }

    /** For tests only: a purchase the test itself makes, reported as the Play Store would. */
    fun deliverPurchase(purchase: Purchase) {
        purchases += purchase
        listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase))
    }

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    override fun startConnection(listener: BillingClientStateListener) {
        state = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() { state = ConnectionState.CLOSED }
    override fun isReady() = state == ConnectionState.CONNECTED
    override fun getConnectionState() = state

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val wanted = params.zza().map { (it as QueryProductDetailsParams.Product).zza() }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), products.filter { it.productId in wanted })
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        queryPurchasesAsync(params.zza(), listener)

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases.toList())
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) =
        result(BillingResponseCode.BILLING_UNAVAILABLE, "No Play Store here: purchases can't be made")

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val known = purchases.any { it.purchaseToken == params.purchaseToken }
        listener.onAcknowledgePurchaseResponse(result(if (known) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED))
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val known = purchases.removeAll { it.purchaseToken == params.purchaseToken }
        listener.onConsumeResponse(result(if (known) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    private fun unsupported() = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun isFeatureSupported(feature: String) = unsupported()
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = unsupported()
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = unsupported()
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = unsupported()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = listener.onAlternativeBillingOnlyTokenResponse(unsupported(), null)
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = listener.onExternalOfferReportingDetailsResponse(unsupported(), null)
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = listener.onBillingConfigResponse(unsupported(), null)
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = listener.onAlternativeBillingOnlyAvailabilityResponse(unsupported())
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = listener.onExternalOfferAvailabilityResponse(unsupported())
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = listener.onSkuDetailsResponse(result(BillingResponseCode.OK), emptyList())
}
