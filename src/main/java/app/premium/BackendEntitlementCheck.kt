/*
 * Asks the backend whether a purchase token grants a product, maps the answer to one of four
 * BackendResult values, and hands that value to the callback on the main thread. run builds an API
 * client, sends the check through StorageUtils.runRequest, and classifies only a successful
 * payload of the expected type. Failures, other Resource kinds and unexpected payloads keep the
 * default BackendNotFound. A thrown Exception is logged and also reported as BackendNotFound, so
 * the callback is posted on both the normal and the exception path.
 */
package app.premium

import android.os.Handler
import android.os.Looper
import api.requests.ApiDataSource
import api.requests.checkProductPurchaseRequest
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.RemoteDataSource
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.iap.IAPCheckProductPurchaseResponse
import app.storage.StorageUtils
import io.sentry.android.core.SentryLogcatAdapter

class BackendEntitlementCheck(
    private val productId: String,
    private val purchaseToken: String,
    private val callback: PremiumAccessCallback
) {
    suspend fun run() {
        // Default kept for failures, other Resource kinds and a success value of the wrong type,
        // so the callback still receives a result.
        var entitlementResult: BackendResult = BackendNotFound

        try {
            // A new client and data source are built on every run; database and network manager
            // are passed as null.
            val remoteDataSource = RemoteDataSource()
            val api = remoteDataSource.buildApi(ApiInterface::class.java)
            val iapRepository = ApiDataSource(
                apiInterface = api,
                database = null,
                networkManager = null
            )

            val resource =
                StorageUtils.runRequest {
                    checkProductPurchaseRequest(iapRepository, purchaseToken, productId)
                }

            when (resource) {
                is Resource.Success -> {
                    // Safe cast: a success value of any other type gives null and leaves
                    // BackendNotFound in place.
                    val response = resource.value as? IAPCheckProductPurchaseResponse
                    if (response != null) {
                        val data = response.data
                        // Missing data or a null flag counts as not purchased.
                        val isPurchased = data?.is_purchased == true
                        val purchaseInfo = data?.purchase_info
                        // Trimmed and lowercased so " Unverified" and "UNVERIFIED" both match
                        // "unverified".
                        val verificationStatus = purchaseInfo?.verification_status?.trim()?.lowercase()

                        // Order matters: is_purchased wins over any status. For example,
                        // is_purchased false with status "Unverified " gives VerificationPending,
                        // with status "refunded" gives NoActiveEntitlement, and with no
                        // purchase_info at all gives BackendNotFound.
                        entitlementResult = when {
                            isPurchased -> EntitlementFound
                            purchaseInfo != null && verificationStatus == "unverified" -> VerificationPending
                            purchaseInfo != null -> NoActiveEntitlement
                            else -> BackendNotFound
                        }
                    }
                }

                is Resource.Failure -> {
                    // Only logs; the result stays BackendNotFound.
                    SentryLogcatAdapter.e("PremiumAccessHelper", "check-product-purchase failed: code=${resource.errorCode}, message=${resource.errorBody?.message}")
                }

                else -> {}
            }

            // Delivery is moved to the main looper whatever thread run resumed on.
            Handler(Looper.getMainLooper()).post {
                callback.invoke(entitlementResult)
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e("PremiumAccessHelper", "Exception in backend entitlement check: ${e.message}", e)
            // BackendNotFound here makes PremiumAccessCallback kind 0 fall back to a Google Play
            // query.
            Handler(Looper.getMainLooper()).post {
                callback.invoke(BackendNotFound)
            }
        }
    }
}
