/*
 * Decides whether a module's premium feature may be opened, and drives the Google Play Billing
 * work around that decision. checkAccess walks a fixed chain: IAP configuration, product lookup,
 * login state and billing client, then either a backend entitlement request on the IO dispatcher
 * (when a login system exists) or a Google Play purchase query. Every outcome reaches a
 * PurchaseResultPoster built for the calling fragment as a PremiumResult. The purchase helpers
 * launch a billing flow for one product, guarded by the shared purchaseFlowActive flag.
 * saveIapTransaction reports a purchase to the backend and skips repeats of the same purchase
 * token within 15 seconds, guarded by transactionLock.
 */
package app.premium

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import api.requests.ApiDataSource
import api.requests.SubmitIapTransaction
import app.storage.StorageUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.obrilix.android.BaseApplication
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.ApiInventory
import app.obrilix.android.network.RemoteDataSource
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.iap.IAPTransactionModel
import app.util.ParcelUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import io.sentry.android.core.SentryLogcatAdapter
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Helper to check premium access in modules.
 */
object PremiumAccessHelper {

    /**
     * Check premium access for a feature and report the result.
     * Module-specific product IDs are looked up with the extra parameter.
     *
     * If IAP is not configured, access is granted directly.
     * Login is only required if a login system exists.
     *
     * @param fragment The fragment context
     * @param moduleType The module type
     * @param data Default data holding the IAP configuration
     * @param extra Optional extra data used for the product ID lookup
     * @param isRequired Passed on to the sheet shown when access is denied
     * @param onDenied Optional callback when access is denied
     * @param onGranted Callback when access is granted
     */
    fun checkAccess(
        fragment: Fragment,
        moduleType: String,
        data: DefaultData?,
        extra: Any? = null,
        isRequired: Boolean = false,
        onDenied: (() -> Unit)? = null,
        onGranted: () -> Unit
    ) {
        // requireContext and requireActivity throw if the fragment is not attached, so this must
        // be called while the fragment is attached.
        val context = fragment.requireContext()
        val activity = fragment.requireActivity()
        // A shared mutable holder, passed to both PremiumPurchaseCallback and PurchaseResultPoster
        // so that each sees values the other writes during this check.
        val grantedThisSession = Ref.ObjectRef<Any?>()
        val sheetShower = ErrorSheetShower(fragment, isRequired, onDenied)
        // An unconfigured store grants access at once through onGranted, bypassing resultHandler,
        // so no result object is produced in this case.
        if (!hasIapConfigured(data)) {
            Log.d("PremiumAccessHelper", "IAP disabled, Android IAP off, or no iap_linkings \u2014 allowing access for module: $moduleType")
            onGranted.invoke()
            return
        }
        // A second shared holder, also given to both the purchase callback and the result poster.
        val flowClearedForThisModule = Ref.ObjectRef<Any?>()
        val cleanupCallback = PremiumPurchaseCallback(extra, flowClearedForThisModule, moduleType, data, grantedThisSession, fragment, activity, onGranted)
        val app = activity.application as? BaseApplication
        // Only one purchase callback is held on the application at a time, so a later checkAccess
        // replaces this one.
        app?.purchaseCallback = cleanupCallback
        // The identity check stops a fragment's destruction from clearing a callback that a newer
        // checkAccess call has since installed.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && app?.purchaseCallback === cleanupCallback) app.purchaseCallback = null
        })
        val resultHandler = PurchaseResultPoster(
            onGranted, moduleType, data, extra, isRequired, grantedThisSession, onDenied, fragment, sheetShower, flowClearedForThisModule, activity
        )
        Log.d("PremiumAccessHelper", "checkAccess called for module type: $moduleType")
        // A null product ID means the module is not premium, and access is reported as allowed.
        val productId = ParcelUtils.findProductId(moduleType, data, extra)
        if (productId == null) {
            Log.d("PremiumAccessHelper", "No product ID found for module type: $moduleType. Treating as non-premium.")
            resultHandler.invoke(AccessAllowed(moduleType, "Feature is not premium"))
            return
        }
        // Mode 0 is Context.MODE_PRIVATE; the login flag defaults to false when it was never
        // stored.
        val prefs = context.getSharedPreferences("CMS_SHARED_PREFERENCES", 0)
        val isLoggedIn = prefs.getBoolean("isLoggedIn", false)
        val loginSystemExists = isLoginSystemEnabled(data)
        // Returning here means that in the branches below, whenever a login system exists the user
        // is logged in.
        if (loginSystemExists && !isLoggedIn) {
            Log.d("PremiumAccessHelper", "Login required before purchasing premium feature: $moduleType")
            resultHandler.invoke(LoginRequired(moduleType))
            return
        }
        // A missing billing client is treated as "not premium", so access is allowed rather than
        // denied.
        val billingClient = (context.applicationContext as? BaseApplication)?.billingClient
        if (billingClient == null) {
            SentryLogcatAdapter.e("PremiumAccessHelper", "BillingClient not initialized. Treating as non-premium.")
            resultHandler.invoke(AccessAllowed(moduleType, "BillingClient not initialized. Treating as non-premium."))
            return
        }
        // With a login system, entitlement is asked of the backend instead of Google Play.
        if (loginSystemExists) {
            if (isLoggedIn) {
                Log.d("PremiumAccessHelper", "Login system exists and user is logged in. Checking backend first for: $moduleType")
                val postPurchaseCallback = PremiumAccessCallback(moduleType, resultHandler, billingClient, productId)
                Log.d("PremiumAccessHelper", "Checking backend entitlement for logged-in user - Product: $productId, Feature: $moduleType")
                val apiData = ApiData.getInstance()
                val data2 = apiData.getDefaultData(context)
                // The product ID is trimmed so that it matches linkings whose product_id also
                // carries stray whitespace.
                val inputProductId = productId.trim()
                // A blank ID or missing default data yields null, which is reported as
                // BackendNotFound below.
                val iapProductId = if (inputProductId.length == 0 || data2 == null) {
                    null
                } else {
                    val iapLinkings = data2.theme?.subscription_add_ons?.iap?.iap_linkings
                    // Only the first linking whose trimmed product_id matches is used; a blank
                    // iap_product_id counts as no mapping.
                    val iapProductId = iapLinkings?.firstOrNull { linking -> 
                        linking.product_id?.trim() == inputProductId
                    }?.iap_product_id?.trim()?.takeIf { trimmed: String -> trimmed.isNotEmpty() }
                    iapProductId
                }
                if (iapProductId == null || iapProductId.isBlank()) {
                    Log.d("PremiumAccessHelper", "No iap_product_id mapping found for product_id=$productId")
                    postPurchaseCallback.invoke(BackendNotFound)
                    return
                }
                // NO_WRAP keeps the encoded ID free of line breaks, since it is appended as a URL
                // path segment; for example "abc" becomes "YWJj".
                val iapProductIdEncoded = Base64.encodeToString(iapProductId.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                // The URL configured in default data takes precedence; otherwise the built-in base
                // URL and endpoint path are joined.
                val baseUrl = data2?.api_version_info?.api_ams_wc_check_product_purchase?.apiUrl
                    ?: ("${ApiInventory.BASE_URL_V2}/${ApiInventory.IAP_CHECK_PRODUCT_PURCHASE}")
                val finalUrl = "$baseUrl/$iapProductIdEncoded"
                // An empty header is returned when no access token is stored; the request is still
                // sent.
                val authHeader = buildAuthorizationHeader(context)
                // The network request runs off the main thread, and its result goes to
                // postPurchaseCallback.
                CoroutineScope(Dispatchers.IO).launch {
                    BackendEntitlementCheck(finalUrl, authHeader, postPurchaseCallback).run()
                }
            } else {
                Log.d("PremiumAccessHelper", "Login system exists but user is not logged in. Login needed: $moduleType")
                resultHandler.invoke(LoginRequired(moduleType))
            }
        } else {
            Log.d("PremiumAccessHelper", "No login system. Checking Google Play directly for: $moduleType")
            // Wraps resultHandler so that Google Play query outcomes are reported for this module.
            val entitlementResultHandler = EntitlementResultHandler(resultHandler, moduleType)
            // A ready client is queried directly; otherwise the connection listener receives the
            // same product and handler so it can run the query once connected.
            if (billingClient.isReady) {
                // Only one-time ("inapp") purchases are queried here, not subscriptions.
                val queryParams = QueryPurchasesParams.newBuilder().setProductType("inapp")
                billingClient.queryPurchasesAsync(
                    queryParams.build(),
                    TaggedPurchasesListener(productId, moduleType, entitlementResultHandler)
                )
            } else {
                billingClient.startConnection(
                    BillingConnectionListener(
                        billingClient,
                        productId,
                        moduleType,
                        entitlementResultHandler
                    )
                )
            }
        }
    }

    /**
     * Returns true when /theme/subscription_add_ons/iap.status == 1 AND
     * the Android IAP status == 1 AND the iap_linkings mapping is not empty.
     */
    fun hasIapConfigured(data: DefaultData?): Boolean {
        // Any missing level of the configuration path means IAP is not configured.
        val iap = data?.theme?.subscription_add_ons?.iap ?: return false
        if (iap.status != 1) return false
        val android = iap.data?.android ?: return false
        // Example: iap.status 1, android.status 1 and one linking gives true; an empty or null
        // linking list gives false.
        return android.status == 1 && iap.iap_linkings?.isNotEmpty() == true
    }

    /**
     * Check if login/signup systems are enabled.
     * If disable_login_signup_module is 1, login systems are NOT enabled.
     * If disable_login_signup_module is 0 or not provided, login systems ARE enabled.
     */
    fun isLoginSystemEnabled(data: DefaultData?): Boolean {
        // Examples: null or 0 means login is enabled; only 1 disables it.
        val disableLoginSignupModule = data?.theme?.app_settings?.general_settings?.disable_login_signup_module
        
        // If it's 1, login systems are disabled
        // If it's null or not provided, treat as enabled
        return !(disableLoginSignupModule != null && disableLoginSignupModule == 1)
    }

    // Helper methods

    /**
     * Launch purchase flow for a product.
     */
    fun launchPurchaseFlow(
        activity: Activity,
        billingClient: BillingClient,
        productDetails: ProductDetails,
        onSuccess: androidx.room.k_2,
        onError: androidx.room.e
    ) {
        // While a flow is marked active, no new billing flow is launched; a reset is queued on the
        // main thread and neither callback is invoked.
        if (purchaseFlowActive) {
            postToMainThread()
            return
        }

        try {
            // Only the first subscription offer is considered; its token is required to buy a
            // subscription.
            val offerDetails = productDetails.subscriptionOfferDetails?.firstOrNull()
            val offerToken = offerDetails?.offerToken

            // A product with neither a one-time offer nor a subscription offer token cannot be
            // bought, so onError receives a fixed message.
            if (productDetails.oneTimePurchaseOfferDetails == null && offerToken == null) {
                SentryLogcatAdapter.e("PremiumAccessHelper", "No purchase offer available for product: ${productDetails.productId}")
                onError.invoke("Purchase option not available")
                return
            }

            val baseBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            baseBuilder.setProductDetails(productDetails)
            // The offer token is set only for subscription products; one-time products are built
            // from the product details alone.
            val productDetailsParams = if (offerToken != null) {
                baseBuilder.setOfferToken(offerToken)
                baseBuilder.build()
            } else {
                baseBuilder.build()
            }

            val purchaseId = UUID.randomUUID().toString()

            val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            billingFlowParamsBuilder.setProductDetailsParamsList(ArrayList(listOf(productDetailsParams)))
            billingFlowParamsBuilder.setObfuscatedAccountId(purchaseId)
            val result = billingClient.launchBillingFlow(activity, billingFlowParamsBuilder.build())

            // Response code 0 is BillingResponseCode.OK; any other code passes the client's debug
            // message to onError.
            if (result.responseCode == 0) {
                Log.d("PremiumAccessHelper", "Purchase flow initiated successfully")
                onSuccess.invoke()
            } else {
                SentryLogcatAdapter.e("PremiumAccessHelper", "Failed to launch billing flow: ${result.debugMessage}")
                onError.invoke(result.debugMessage)
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e("PremiumAccessHelper", "Exception launching billing flow", e)
            onError.invoke(e.message ?: "Unknown error")
        }
    }


    /**
     * Queries details for a single one-time product; BillingResultListener receives the activity,
     * client and both callbacks, so that the purchase can continue once details arrive.
     */
    fun queryProductThenPurchase(
        activity: Activity,
        billingClient: BillingClient,
        productId: String,
        onSuccess: androidx.room.k_2,
        onError: androidx.room.e
    ) {
        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        productBuilder.setProductId(productId)
        productBuilder.setProductType("inapp")
        val product = productBuilder.build()
        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        paramsBuilder.setProductList(listOf(product))
        billingClient.queryProductDetailsAsync(
            paramsBuilder.build(),
            BillingResultListener(productId, activity, billingClient, onSuccess, onError, 0)
        )
    }

    /**
     * Posts a task to the main thread that ends the purchase flow.
     */
    fun postToMainThread() {
        // A new main-looper Handler is created on each call; the flag stays set until the main
        // thread runs the posted task.
        Handler(Looper.getMainLooper()).post { resetPurchaseFlow() }
    }

    /** Ends the purchase flow, so a later request can start a new one. */
    fun resetPurchaseFlow() {
        // Plain assignment, so this should be called on the main thread or through
        // postToMainThread.
        purchaseFlowActive = false
    }


    /**
     * Volatile so that a reset made on the main thread is seen by callers on other threads.
     */
    @Volatile
    var purchaseFlowActive = false

    /**
     * Holds its target weakly, so the referenced object can still be garbage collected.
     */
    var hostActivityRef: WeakReference<Any?>? = null


    /**
     * Get purchase type.
     * Values: one_time, recurring, prepaid
     */
    fun getPurchaseType(purchase: Purchase, productType: String?): String {
        // Examples: "subs" with autoRenewing true gives "recurring" and with false gives
        // "prepaid"; "inapp" always gives "one_time"; null or another type follows autoRenewing,
        // giving "recurring" or "one_time".
        val isSubscription = productType == "subs"
        val originalJson = JSONObject(purchase.originalJson)
        // optBoolean returns false when the JSON has no autoRenewing field.
        val autoRenewing = originalJson.optBoolean("autoRenewing")
        return if (isSubscription) {
            if (autoRenewing) "recurring" else "prepaid"
        } else {
            when (productType) {
                "inapp" -> "one_time"
                else -> if (autoRenewing) "recurring" else "one_time"
            }
        }
    }

    /**
     * Build Authorization header from stored login data.
     * Same format as used in IAP check-product-purchase call: "TokenType AccessToken".
     */
    fun buildAuthorizationHeader(context: Context): String {
        val apiData = ApiData.getInstance()
        // Missing login data or a blank access token yields an empty string rather than a header.
        val loginData = apiData.getLoginData(context) ?: return ""
        val accessToken = (loginData.access_token ?: "").trim()
        if (accessToken.isEmpty()) return ""
        val tokenType = (loginData.token_type ?: "").trim()
        // Example: token_type "" with access_token "abc" gives "Bearer abc"; token_type "JWT"
        // gives "JWT abc".
        return if (tokenType.isNotEmpty()) "$tokenType $accessToken" else "Bearer $accessToken"
    }

    /**
     * Maps a purchase token to the time in milliseconds it was last posted; it must only be read
     * or changed while holding transactionLock.
     */
    val recentPurchaseTimes = hashMapOf<String, Long>()
    private const val DUPLICATE_THRESHOLD_MS = 15000L // 15 seconds
    val transactionLock = Any()

    /**
     * Saves the IAP transaction to the server.
     */
    fun saveIapTransaction(context: Context, purchase: Purchase) {
        val data = ApiData.getInstance().getDefaultData(context)
        val api = data?.api_version_info?.api_ams_wc_post_iap_transaction
        val apiUrl = api?.apiUrl
      
        // The device UUID is generated once and then reused across purchases and launches.
        var storedUuid = context.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).getString("iap_device_uuid", "")!!
        if (storedUuid.isEmpty()) {
            storedUuid = UUID.randomUUID().toString()
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).edit().putString("iap_device_uuid", storedUuid).apply()
        }
        val deviceUuid = storedUuid

        val authorization = buildAuthorizationHeader(context)

        // Only the first product of a purchase is reported; a purchase with no products stops here
        // without posting.
        val productId = purchase.products.firstOrNull() ?: ""
        if (productId.isEmpty()) {
            SentryLogcatAdapter.e("PremiumAccessHelper", "Product ID is empty, cannot query product details")
            return
        }

        val defaultData1 = ApiData.getInstance().getDefaultData(context)
        val loginSystemEnabled = isLoginSystemEnabled(defaultData1)

        // Without a login system, nothing is posted to the backend; a local orders refresh runs on
        // the IO dispatcher instead, and the duplicate check below is not reached.
        if (!loginSystemEnabled) {
            val baseApp = context.applicationContext as? BaseApplication
            if (baseApp != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    LocalOrdersRefresh(context, baseApp).run()
                }
            }
            return
        }

        val purchaseToken = purchase.purchaseToken
        val nowMs = System.currentTimeMillis()
        // Pruning and the duplicate test run under one lock so that two concurrent calls cannot
        // both post the same token.
        synchronized(transactionLock) {
            // Clean up expired entries
            val iterator = recentPurchaseTimes.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Example: a token posted at t=1000 and seen again at t=9000 is skipped (8000 <
                // 15000); at t=17000 its entry is pruned (16000 > 15000) and it is posted again.
                if (nowMs - entry.value > DUPLICATE_THRESHOLD_MS) {
                    iterator.remove()
                }
            }

            // Check if this purchase was recently posted, keyed by purchase_token
            val lastPostTime = recentPurchaseTimes[purchaseToken]
            if (lastPostTime != null && nowMs - lastPostTime < DUPLICATE_THRESHOLD_MS) {
                Log.d("PremiumAccessHelper", "Skipping duplicate iap/save-transaction (same purchase_token within 15000ms)")
                return
            }

            // Mark this purchase as posted
            recentPurchaseTimes[purchaseToken] = nowMs
        }

        if (apiUrl == null) {
            SentryLogcatAdapter.e("PremiumAccessHelper", "API URL not found for iap-transaction endpoint")
            return
        }

        val baseApp = context.applicationContext as? BaseApplication
        val billingClient = baseApp?.billingClient

        // With a ready client, product details are fetched first; IapTransactionCallback receives
        // the first detail, or null when the list is empty.
        if (billingClient != null && billingClient.isReady) {
            val callback = IapTransactionCallback(purchase, deviceUuid, productId, apiUrl, authorization)
            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
            productBuilder.setProductId(productId)
            productBuilder.setProductType("inapp")
            val product = productBuilder.build()
            val paramsBuilder = QueryProductDetailsParams.newBuilder()
            paramsBuilder.setProductList(listOf(product))
            billingClient.queryProductDetailsAsync(paramsBuilder.build()) { _, productDetailsList ->
                callback.invoke(productDetailsList.firstOrNull())
            }
        } else {
            // Without a usable client, the transaction is built from the purchase JSON alone,
            // leaving the detail-based fields null.
            SentryLogcatAdapter.e("PremiumAccessHelper", "BillingClient not available, sending without product details")

            var accountId: String? = null
            try {
                val originalJson = JSONObject(purchase.originalJson)
                val obfuscatedAccountId = originalJson.optString("obfuscatedAccountId")
                val obfuscatedProfileId = originalJson.optString("obfuscatedProfileId")
                val accountIdout = if (obfuscatedAccountId != null || obfuscatedProfileId != null) {
                    val identifiers = purchase.accountIdentifiers
                    identifiers?.obfuscatedAccountId
                } else {
                    null
                }
                accountId = accountIdout
            } catch (e: Exception) {
                // Ignore
            }

            // optString returns "" for a missing orderId, which is then sent as null.
            val orderId = JSONObject(purchase.originalJson).optString("orderId")
            val defaultUserData = IAPTransactionModel(
                "android",
                "android",
                deviceUuid,
                productId,
                purchase.purchaseToken,
                if (TextUtils.isEmpty(orderId)) null else orderId,
                JSONObject(purchase.originalJson).optString("packageName"),
                JSONObject(purchase.originalJson).optLong("purchaseTime"),
                purchase.quantity,
                null,
                purchase.signature,
                purchase.originalJson,
                accountId,
                getPurchaseType(purchase, null),
                null,
                null
            )
            // The post runs on the IO dispatcher; saveIapTransaction returns before it completes.
            CoroutineScope(Dispatchers.IO).launch {
                postIapTransaction(apiUrl, defaultUserData, authorization)
            }
        }
    }

    /** POSTs one transaction to the store backend's iap/save-transaction; a failure is only logged. */
    suspend fun postIapTransaction(apiUrl: String, transaction: IAPTransactionModel, authorization: String) {
        // A new API instance and repository are built for each call; the repository is given no
        // database or network manager.
        val api = RemoteDataSource().buildApi(ApiInterface::class.java)
        val repository = ApiDataSource(apiInterface = api, database = null, networkManager = null)
        val resource = StorageUtils.runRequest(SubmitIapTransaction(repository, authorization, apiUrl, transaction))
        // Only a Resource.Failure is logged, with its error code; no result is returned to the
        // caller.
        if (resource is Resource.Failure) {
            SentryLogcatAdapter.e("PremiumAccessHelper", "iap/save-transaction failed: code=${resource.errorCode}")
        }
    }
}
