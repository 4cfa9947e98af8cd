package app.obrilix.android.network.models.iap

/**
 * Whether the backend holds a verified purchase of a product.
 */
data class IAPCheckProductPurchaseResponse(
    val data: Data? = null
) {
    data class Data(val is_purchased: Boolean? = null, val purchase_info: PurchaseInfo? = null)

    data class PurchaseInfo(val verification_status: String? = null)
}
