package app.obrilix.android.network.models.iap

/**
 * A purchase to verify with the backend.
 */
data class IAPModel(
    val packageName: String,
    val purchaseToken: String,
    val productId: String?
)
