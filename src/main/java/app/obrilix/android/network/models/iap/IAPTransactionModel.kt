package app.obrilix.android.network.models.iap

/**
 * A store purchase as the backend records it.
 */
data class IAPTransactionModel(
    val platform: String,
    val store: String,
    val device_uuid: String?,
    val product_id: String?,
    val purchase_token: String?,
    val order_id: String?,
    val package_name: String?,
    val purchase_time: Long,
    val quantity: Int,
    val transaction_id: String?,
    val signature: String?,
    val original_json: String?,
    val account_id: String?,
    val purchase_type: String?,
    val expiry_time: String?,
    val price: String?
)
