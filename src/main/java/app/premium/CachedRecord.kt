/*
 * Gson-serialized local cache entry for one restored purchase.
 */
package app.premium

data class CachedRecord(
    val purchaseToken: String,
    val productId: String,
    val title: String,
    val price: String,
    val purchaseTimeMillis: Long,
    val playOrderId: String?,
)
