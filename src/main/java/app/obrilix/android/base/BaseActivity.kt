/*
 * Gives every screen a shared base: it loads the admin token on create, logs each lifecycle step,
 * restyles the window on resume and watches connectivity between start and stop.
 * launchInitialScreen is the entry path: online, it starts background jobs, wipes session keys,
 * applies English and opens AuthActivity; offline, it only requests the English language model.
 * applyLanguage turns a code into a locale, stores it in CMS_SHARED_PREFERENCES and applies it to
 * resources and layout direction.
 */
package app.obrilix.android.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred

import app.obrilix.android.BaseApplication
import app.obrilix.android.R
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.AuthActivity
import app.obrilix.android.utililty.NetworkMonitor.OnNetworkStatusChangeListener

import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils

import app.theme.ShopUtils
import app.theme.ThemeColors

import connectivity.NetworkMonitor

import database.SessionRestoreJob
import database.StartupDataJob

import io.sentry.android.core.SentryLogcatAdapter

import storage.BaseRepository

import styling.WindowStyler


import java.util.Locale

@StabilityInferred(parameters = 0)
abstract class BaseActivity : AppCompatActivity(), OnNetworkStatusChangeListener {

    /**
     * Empty until onCreate reads admin_token from the encrypted preferences;
     * updateFloatingIconVisibility treats empty as no admin session.
     */
    var adminToken: String = ""

    /**
     * Set in onStart and read by onStop, so onStop relies on onStart having run first.
     */
    lateinit var connectivityManager: ConnectivityManager
    lateinit var networkMonitor: NetworkMonitor


    // Define a method that all child classes must implement
    abstract fun initViews()
    abstract fun initObservers()

    fun updateFloatingIconVisibility(imgAllApps: AMSFloatingView) {
        // Shown only when all four hold: demo build, not an Appetize build, network up and a token
        // loaded; any one failing hides it with GONE, taking no layout space.
        if (API.IS_DEMO && !API.APPETIZE_BUILD && ShopUtils.isNetworkAvailable(this) && adminToken.isNotEmpty()) {
            imgAllApps.visibility = View.VISIBLE
        } else imgAllApps.visibility = View.GONE
    }

    fun launchInitialScreen() {
        // Check if the network is available
        if (ShopUtils.isNetworkAvailable(this)) {
            if (ThemeColors.offlineModeEnabled) {
                // Both jobs are launched on fresh IO scopes and not awaited, so they run alongside
                // the steps below and are not cancelled when the activity goes away.
                CoroutineScope(Dispatchers.IO).launch(block = SessionRestoreJob(this))
            }
            CoroutineScope(Dispatchers.IO).launch(block = StartupDataJob())
            // Every online launch resets the picked-store flag, clears the session keys and applies
            // English before AuthActivity opens, so no earlier login or language survives.
            ShopUtils.isStorePicked = false
            clearSavedPreferences()
            applyLanguage("en")
            val intent = Intent(this, AuthActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("from_app_launch", false)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            // Offline there is no navigation here; only the English static model download is
            // requested.
            val languageCode = getString(R.string.en)
            AMSLanguageUtils.downloadLanguageStaticModel(languageCode, androidx.room.e(this, 5))
        }
    }

    /**
     * Removes twelve session, cart, language and dashboard keys, one call per key; keys not listed
     * here survive.
     */
    fun clearSavedPreferences() {
        BaseRepository.removeKey(this, "isLoggedIn")
        BaseRepository.removeKey(this, "login_data")
        BaseRepository.removeKey(this, "user_profile_data")
        BaseRepository.removeKey(this, "cart_products")
        BaseRepository.removeKey(this, "recently_viewed_products")
        BaseRepository.removeKey(this, "local")
        BaseRepository.removeKey(this, "language")
        BaseRepository.removeKey(this, "multiSite")
        BaseRepository.removeKey(this, "multisite_selected")
        BaseRepository.removeKey(this, "selected_language_code")
        BaseRepository.removeKey(this, "selected_language_name")
        BaseRepository.removeKey(this, "dashboard_data")
    }

    fun applyLanguage(languageCode: String) {
        // Reassigned below when the caller passes empty or "0", so the default data's language
        // decides.
        var languageCode = languageCode
        val languageList = ShopUtils.buildLanguageList()
        val selectedLanguageName = getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("selected_language_name", "").toString()
        // Unless default data has been stored, nothing happens: locale, prefs and the RTL flag
        // stay as they were.
        if (getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getString("default_data", "").toString().isNotEmpty()
        ) {
            val mDefaultData: DefaultData? = ApiData.getInstance().getDefaultData(this)
            if (languageCode.isEmpty() || languageCode == "0") {
                // Keeps the part before the first underscore, so a default language of fr_FR gives
                // fr.
                languageCode = mDefaultData?.language.toString().split("_").first()
            }
            var systemCode: String
            // With no language saved by name, the code is matched case-insensitively against the
            // prefix of each entry's systemCode or code; with one saved, that name decides and
            // languageCode is ignored.
            if (selectedLanguageName.isEmpty()) {
                val filteredModels = languageList.filter { languageModel ->
                    languageModel.systemCode.split("_")
                        .first()
                        .equals(languageCode, ignoreCase = true) ||
                            languageModel.code.split("_")
                                .first()
                                .equals(languageCode, ignoreCase = true)
                }
                if (filteredModels.isNotEmpty()) {
                    systemCode = filteredModels.first().systemCode
                    // Trims a region suffix: en_US or pt-BR become en or pt; a code with neither
                    // separator stays whole.
                    systemCode = if (systemCode.contains("_")) {
                        systemCode.split("_").first()
                    } else if (systemCode.contains("-")) {
                        systemCode.split("-").first()
                    } else {
                        systemCode
                    }
                    val name = filteredModels.first().name
                    getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                        .putString("language", name).apply()
                } else {
                    getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                        .putString("language", "English (UK)")
                        .apply()
                    systemCode = "en"
                }
            } else {
                // first throws NoSuchElementException if the saved name is not in the built list.
                val selectedLanguage = languageList.first {
                    it.name == selectedLanguageName
                }
                systemCode = selectedLanguage.systemCode
                systemCode = if (systemCode.contains("_")) {
                    systemCode.split("_").first()
                } else if (systemCode.contains("-")) {
                    systemCode.split("-").first()
                } else {
                    systemCode
                }
                getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                    .putString("language", selectedLanguageName.toString()).apply()
            }
            // local gets the trimmed code, such as en, while language holds the display name.
            getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("local", systemCode).apply()
            val locale = Locale(systemCode)
            val res = resources
            val dm = res.displayMetrics
            // Sets the process default locale and this activity's resources, so strings loaded
            // afterwards use the new language; views already inflated keep their text.
            Locale.setDefault(locale)
            val conf = res.configuration
            conf.setLocale(locale)
            conf.setLayoutDirection(locale)
            res.updateConfiguration(conf, dm)
            // Layout direction follows the locale, so ar gives RTL; the decor view is set
            // explicitly and AMSColorUtils.isRTL records the result for other code.
            if (conf.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                AMSColorUtils.isRTL = true
            } else {
                AMSColorUtils.isRTL = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Read only while still empty, so a token set by a subclass before super.onCreate is kept.
        if (adminToken.isEmpty()) {
            (application as BaseApplication).encryptedSharedPrefs.apply {
                adminToken = this.getString("admin_token", "").orEmpty()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SentryLogcatAdapter.e(javaClass.name, "DESTROYED")
    }

    final override fun onPause() {
        super.onPause()
        SentryLogcatAdapter.e(javaClass.name, "PAUSED")
    }

    override fun onResume() {
        super.onResume()
        SentryLogcatAdapter.e(javaClass.name, "RESUMED")
        // Restyled on every resume from the current default data, so changes show when the user
        // returns.
        WindowStyler.applyToWindow(window, ApiData.getInstance().getDefaultData(this))
    }

    override fun onStart() {
        super.onStart()
        SentryLogcatAdapter.e(javaClass.name, "STARTED")
        // Initialize network monitor
        connectivityManager = getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        networkMonitor = NetworkMonitor(this)

        // Register network callback
        val networkRequest = NetworkRequest.Builder()
            .build()
        // An empty NetworkRequest matches any network; the monitor is given this activity as its
        // status listener.
        connectivityManager.registerNetworkCallback(
            networkRequest, networkMonitor
        )
    }

    /**
     * Final, so subclasses cannot drop this unregister, which pairs with onStart's registration of
     * the NetworkMonitor built on that start.
     */
    final override fun onStop() {
        super.onStop()
        SentryLogcatAdapter.e(javaClass.name, "STOPPED")
        connectivityManager.unregisterNetworkCallback(networkMonitor)
    }
}
