/*
 * Runs one of three splash steps, picked by type, on a SplashFragment and its loaded DefaultData.
 * Type 1 gates the launch in order: access check, network check, then store picker, a switch to
 * the parent store's credentials, or navigateNext. It reaches the picker by posting a type 0 run,
 * and type 0 opens MultiSiteFragment when more than one connected store exists. Any other type
 * goes straight to handleDefaultData. The fragment's accessChecked flag and
 * ShopUtils.storeSwitched carry state between runs.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.defaultData.DefaultData
import app.prefs.PreferenceUtils
import app.premium.PremiumAccessHelper
import app.theme.ShopUtils
import app.theme.ThemeColors
import com.obvomex.baselibrary.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultisiteLaunchRunnable(val fragment: SplashFragment, val data: DefaultData, val type: Int) : Runnable {
    public final override fun run() {
        when (type) {
            0 -> {
                // Each path needs the fragment still attached with an activity, since a posted run
                // can arrive after it is gone.
                if (fragment.isAdded && fragment.activity != null) {
                    val stores = data.multisite_connected_stores
                    // Only the size > 1 test decides: two stores open the picker, while one store
                    // or a null list goes to navigateNext.
                    val hasMultipleStores = stores != null && stores.isNotEmpty() && stores.size > 1
                    if (hasMultipleStores) {
                        if (fragment.isAdded) {
                            val multiSiteFragment = MultiSiteFragment()
                            val bundle = Bundle()
                            bundle.putBoolean("fromStart", true)
                            multiSiteFragment.setArguments(bundle)
                            fragment.openFragment(multiSiteFragment)
                        }
                    } else {
                        fragment.navigateNext(data)
                    }
                }
                return
            }
            1 -> {
                if (!fragment.isAdded || fragment.activity == null) {
                    return
                }
                // While accessChecked is false, the checks below are skipped for the access check
                // in the else branch. Its callback sets the flag and reruns this branch.
                if (fragment.accessChecked) {
                    // Offline with offline mode off, the launch stops at StartupFragment. Offline
                    // with offline mode on, it continues with the data already held.
                    if (!ShopUtils.isNetworkAvailable(fragment.requireContext())) {
                        if (!ThemeColors.isOfflineModeEnabled(fragment.requireContext())) {
                            if (fragment.isAdded) {
                                fragment.openFragment(StartupFragment())
                            }
                            return
                        }
                    }
                    try {
                        // This is set by the credential switch below, so a later run goes straight
                        // to navigateNext instead of switching again.
                        if (ShopUtils.storeSwitched) {
                            fragment.navigateNext(data)
                            return
                        }
                        val status = data.theme?.subscription_add_ons?.multisite_support_feature?.status
                        // The multisite path applies only when the add-on status is 1. Any other
                        // or missing value falls through to navigateNext.
                        if (status != null && status == 1) {
                            val stores = data.multisite_connected_stores
                            if (stores != null && stores.isNotEmpty()) {
                                // Only the first store with is_parent == 1 is used. If none is
                                // marked, the launch just continues.
                                val parentStores = stores.filter { it.is_parent == 1 }
                                if (parentStores.isNotEmpty()) {
                                    val store = parentStores[0]
                                    if (store.show_on_every_launch == 1) {
                                        // Posting defers the picker to a later main-thread
                                        // message, and the type 0 run rechecks that the fragment
                                        // is attached.
                                        Handler(Looper.getMainLooper()).post(MultisiteLaunchRunnable(fragment, data, 0))
                                        return
                                    }
                                    // The picker opens while "multiSite" is still false. Once it
                                    // is true, the block below may switch stores instead.
                                    if (store.show_on_first_launch == 1) {
                                        val multiSiteShown = fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("multiSite", false)
                                        if (!multiSiteShown) {
                                            Handler(Looper.getMainLooper()).post(MultisiteLaunchRunnable(fragment, data, 0))
                                            return
                                        }
                                    }
                                    if (store.show_on_first_launch == 1) {
                                        val multiSiteShown = fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("multiSite", false)
                                        if (multiSiteShown) {
                                            val multisiteSelected = fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("multisite_selected", false)
                                            if (!multisiteSelected) {
                                                // Switch the app to the parent store's credentials and reload its data
                                                try {
                                                    val storeClientId = store.client_id
                                                    val storeClientSecret = store.client_secret
                                                    val appName = store.app_name
                                                    if (ThemeColors.offlineModeEnabled) {
                                                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                                                        // The clear runs on Dispatchers.IO in the view
                                                        // lifecycle scope and is not awaited before the
                                                        // steps below.
                                                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = ClearDatabaseCoroutine(fragment))
                                                    }
                                                    // Cached default and dashboard data are dropped
                                                    // before the new credentials are saved to
                                                    // preferences and the API fields, and before
                                                    // fetchDefaultData is called.
                                                    ApiData.getInstance().removeDefaultData(fragment.requireContext())
                                                    ApiData.getInstance().removeDashboardData(fragment.requireContext())
                                                    PreferenceUtils.putString(fragment.requireContext(), "client_id", storeClientId)
                                                    PreferenceUtils.putString(fragment.requireContext(), "client_secret", storeClientSecret)
                                                    PreferenceUtils.putString(fragment.requireContext(), "MergeAppName", appName)
                                                    API.AMS_CLIENT_ID = storeClientId
                                                    API.AMS_CLIENT_SECRET = storeClientSecret
                                                    ShopUtils.storeSwitched = true
                                                    PreferenceUtils.remove(fragment.requireContext(), "init_timestamp")
                                                    fragment.fetchDefaultData()
                                                    return
                                                }
                                                catch (ex: Exception) {
                                                    ex.printStackTrace()
                                                    fragment.navigateNext(data)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        fragment.navigateNext(data)
                    }
                    catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    PremiumAccessHelper.checkAccess(fragment, "app_launch", data, null, true, null) {
                        // Granted: the launch checks run again, now past the access step.
                        fragment.accessChecked = true
                        // This runs directly inside the callback, not posted, and starts again
                        // from the attachment check.
                        MultisiteLaunchRunnable(fragment, data, 1).run()
                    }
                }
                return
            }
            else -> {
                // Logs a timeout message and continues with the data already held.
                CommonUtils.showLogs("[NorreTroManager] ⏰ Font loading timeout - proceeding anyway")
                fragment.handleDefaultData(data)
                return
            }
        }
    }
}
