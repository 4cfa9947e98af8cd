/*
 * Rebuilds the user's purchase history from the billing client and keeps a JSON copy in
 * SharedPreferences for when billing is not ready. restorePurchases queries INAPP and SUBS
 * purchases, keeps purchased ones deduplicated by token, looks up each product's title and price,
 * and overwrites the cache. loadRecords reads that same key back. Both paths end in
 * toOrderResponses, which maps cached records to CreateOrderResponse objects sorted newest first.
 * Each billing call suspends on a BillingResponseListener, and the caller casts its Any? result
 * back.
 */
package app.premium

import android.content.Context
import app.obrilix.android.network.models.order.CreateOrderResponse
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object IapOrdersStore {

    private val gson = Gson()

    /**
     * Formats purchase times as UTC with milliseconds, e.g. 0 becomes 1970-01-01T00:00:00.000Z.
     */
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun loadRecords(context: Context): ArrayList<CreateOrderResponse> {
        val json = context.applicationContext
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_RECORDS_JSON, null)

        // Missing, malformed or null JSON all yield an empty list instead of an exception, so a
        // corrupt cache shows no orders.
        val records: List<CachedRecord> = if (json == null) ArrayList() else {
            try {
                val type = object : TypeToken<List<CachedRecord>>() {}.type
                gson.fromJson<List<CachedRecord>>(json, type)
                    ?: ArrayList()
            } catch (_: Exception) {
                ArrayList()
            }
        }
        return records.toOrderResponses()
    }

    /**
     * Restores purchases from Google Play billing, looks up title + price for each product,
     * caches them in SharedPreferences, and returns a list of CreateOrderResponse.
     *
     * Falls back to the cached records when the BillingClient is not ready.
     */
    suspend fun restorePurchases(
        context: Context,
        billingClient: BillingClient,
    ): ArrayList<CreateOrderResponse> {
        if (!billingClient.isReady) return loadRecords(context)

        // Keyed by purchase token so a purchase returned by both queries appears once. A SUBS
        // entry replaces an INAPP entry with the same token but keeps the original insertion
        // position.
        val byToken = LinkedHashMap<String, Purchase>()
        queryPurchasesByType(billingClient, BillingClient.ProductType.INAPP)
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .forEach { byToken[it.purchaseToken] = it }
        queryPurchasesByType(billingClient, BillingClient.ProductType.SUBS)
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .forEach { byToken[it.purchaseToken] = it }

        val newRecords = ArrayList<CachedRecord>()
        for (purchase in byToken.values) {
            // Only the first product ID of a purchase is recorded; a purchase with no products is
            // skipped.
            val productId = purchase.products.firstOrNull() ?: continue
            // Makes one or two sequential product-details queries per purchase.
            val lookup = lookupTitleAndPrice(billingClient, productId)
            newRecords.add(
                CachedRecord(
                    purchaseToken = purchase.purchaseToken,
                    productId = productId,
                    title = lookup.first.ifBlank { "Unknown" },
                    price = lookup.second.ifBlank { "Unknown" },
                    purchaseTimeMillis = purchase.purchaseTime,
                    playOrderId = purchase.orderId
                        ?.takeIf { it.isNotBlank() },
                )
            )
        }
        // toOrderResponses sorts again, so the order of the stored JSON does not affect display.
        newRecords.sortByDescending { it.purchaseTimeMillis }

        // The cache is fully replaced, so purchases that billing no longer returns drop out; apply
        // writes asynchronously.
        context.applicationContext
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_RECORDS_JSON, gson.toJson(newRecords))
            .apply()

        return newRecords.toOrderResponses()
    }

    private suspend fun lookupTitleAndPrice(
        billingClient: BillingClient,
        productId: String,
    ): Pair<String, String> {
        // Try INAPP first
        val inapp = queryProductDetails(billingClient, productId, BillingClient.ProductType.INAPP) as ProductDetails?
        if (inapp != null) return extractTitleAndPrice(inapp, BillingClient.ProductType.INAPP)

        // Then SUBS
        val subs = queryProductDetails(billingClient, productId, BillingClient.ProductType.SUBS) as ProductDetails?
        if (subs != null) return extractTitleAndPrice(subs, BillingClient.ProductType.SUBS)

        // Blank values become "Unknown" in restorePurchases.
        return Pair("", "")
    }

    private suspend fun queryProductDetails(
        billingClient: BillingClient,
        productId: String,
        productType: String,
    ): Any? {
        // Resumes with a ProductDetails or null via BillingResponseListener.
        return suspendCancellableCoroutine { cont ->
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(productType)
                            .build()
                    )
                )
                .build()

            billingClient.queryProductDetailsAsync(params, BillingResponseListener(cont))
        }
    }

    private fun extractTitleAndPrice(
        productDetails: ProductDetails,
        productType: String,
    ): Pair<String, String> {
        val title = productDetails.title?.trim().orEmpty()
        val price = if (productType == BillingClient.ProductType.INAPP) {
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice?.trim().orEmpty()
        } else {
            // For subscriptions the price is the first pricing phase of the first offer, which can
            // be an introductory phase rather than the recurring price.
            productDetails.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice?.trim().orEmpty()
        }
        return Pair(title, price)
    }

    // The shared listener resumes with Any?, so the purchases list is cast back here.
    @Suppress("UNCHECKED_CAST")
    private suspend fun queryPurchasesByType(
        billingClient: BillingClient,
        productType: String,
    ): List<Purchase> = suspendCancellableCoroutine<Any?> { cont ->
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        // A non-OK response resumes with an empty list, so a failed query looks the same as having
        // no purchases.
        billingClient.queryPurchasesAsync(params, BillingResponseListener(cont))
    } as List<Purchase>

    // ── Local cache → UI response ──────────────────────────────────────────

    private fun List<CachedRecord>.toOrderResponses(): ArrayList<CreateOrderResponse> =
        ArrayList(
            sortedByDescending { it.purchaseTimeMillis }.map { rec ->
                CreateOrderResponse().apply {
                    // The token's 32-bit hash is widened to Long, so the ID stays the same each
                    // time the record is loaded.
                    id = rec.purchaseToken.hashCode().toLong()
                    is_iap_order = true
                    // A Play order ID is kept if it is 1 to 20 characters after trimming.
                    // Otherwise the ID is built from the token hash: a hash of -123456 gives abs
                    // 123456, which is 2n9c in base 36, so the ID is A2N9C.
                    iap_order_id = rec.playOrderId
                        ?.trim()
                        ?.takeIf { it.isNotEmpty() && it.length <= 20 }
                        ?: ("A" + java.lang.Long.toString(
                            Math.abs(rec.purchaseToken.hashCode().toLong()), 36
                        ).uppercase(Locale.US))
                    iap_product_id = rec.productId
                    iap_created_at = dateFormat.format(Date(rec.purchaseTimeMillis))
                    iap_product_price = rec.price
                    // These are constants set for every record regardless of its contents.
                    verification_status = "verified"
                    payment_platform = "android"
                    product_title = rec.title
                }
            }
        )

    /**
     * Renaming this or the key leaves existing caches unread, and loadRecords then returns an
     * empty list.
     */
    private const val PREFS_NAME = "ams_local_iap_orders_v1"
    private const val KEY_RECORDS_JSON = "records_json"
}
