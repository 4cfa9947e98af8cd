package app.obrilix.android

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import app.obrilix.android.interfaces.PurchaseCallback
import app.obrilix.android.network.API

import billing.BillingSetupListener
import billing.PurchaseListener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.LocalBillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.obvomex.baselibrary.utils.AMSLanguageUtils

import app.theme.SecurePreferenceStore

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import com.onesignal.core.internal.config.ConfigModelStore

import io.sentry.android.core.performance.AppStartMetrics

@StabilityInferred(parameters = 0)
open class BaseApplication : MultiDexApplication() {
    lateinit var billingClient: BillingClient

    lateinit var prefs: SharedPreferences
    lateinit var encryptedSharedPrefs: SecurePreferenceStore
    var purchaseCallback: PurchaseCallback? = null

    val purchaseListener = PurchaseListener(this)

    // Stand-in for the Play Store's in-app update service (not reachable here): the library's own
    // test double, which answers "no update available".
    val appUpdateManager: AppUpdateManager by lazy { FakeAppUpdateManager(this) }

    final override fun onCreate() {
        // The start metric is recorded before super.onCreate so that startup time includes
        // framework initialisation.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        prefs = applicationContext.getSharedPreferences("MY_NEW_PREFERENCES", Context.MODE_PRIVATE)
        encryptedSharedPrefs = SecurePreferenceStore(this)

        // Both reads discard their results and only touch the stored values.
        prefs.getString("AMS_CLIENT_ID", "")
        prefs.getString("AMS_CLIENT_SECRET", "")

        // The device identifier is stored globally before any network code reads it.
        API.UDID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        AMSLanguageUtils.init(applicationContext)

        // MultiDex is installed after the preference and language setup above, so that code must
        // only use classes from the primary dex.
        MultiDex.install(this)

        // Push: Firebase starts from the settings the app ships (google_app_id, google_api_key, ...
        // in res/values/strings.xml), with data collection off so messaging registers no token at
        // start. OneSignal is pointed at ONESIGNAL_API_URL before it starts for the app id.
        FirebaseApp.initializeApp(this)?.setDataCollectionDefaultEnabled(false)
        OneSignal.initWithContext(this)
        OneSignal.services.getService(ConfigModelStore::class.java).model.apiUrl = ONESIGNAL_API_URL
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)

        val listener = purchaseListener
        // Creating the billing client requires a purchase listener, and this check rejects a null
        // one with an IllegalArgumentException.
        if (listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        billingClient = LocalBillingClient(this, listener)
        // Connection setup starts here; syncPurchases skips its work until the client reports
        // ready.
        billingClient.startConnection(BillingSetupListener(this, 0))

        AppStartMetrics.onApplicationPostCreate(this)
    }

    companion object {
        const val ONESIGNAL_APP_ID = "00000000-0000-0000-0000-000000000000"
        // OneSignal's service can't be had here: the SDK talks to this machine instead.
        const val ONESIGNAL_API_URL = "http://127.0.0.1/"

        @JvmStatic
        fun syncPurchases(application: BaseApplication) {
            // When the client is not ready the call returns early with only a log line, so a sync
            // can be lost and must be retried by the caller.
            if (!application.billingClient.isReady) {
                Log.d("BillingClient", "Billing client not ready, skipping purchase sync")
                return
            }

            // Only in-app products are queried; no other product type is synchronised here.
            val inApppParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
            application.billingClient.queryPurchasesAsync(inApppParams, PurchaseListener(application))
        }
    }
}
