/*
 * Three observer functions drive the splash screen's startup. InitDataObserver decides whether the
 * cached default data is still current, DefaultResourceObserver handles freshly fetched default
 * data, and LoginObserverSplash goes home once login reports true. When init_updated_at matches
 * the stored init_timestamp and default data is stored, the cached copy goes straight to
 * checkForceUpdate. Otherwise the new timestamp is saved and fetchDefaultData runs. Both
 * default-data paths set ShopUtils.isInitialized from the wishlist settings when api_v2_status is
 * 1.
 */
package app.ui

import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.initData.InitData
import app.theme.ShopUtils
import storage.Prefs

// ----------------- Observers / lambdas -----------------

 class InitDataObserver(private val fragment: SplashFragment) : (Resource<*>?) -> Unit {
    override fun invoke(t: Resource<*>?) {
        // Null emissions are ignored.
        val resource = t ?: return
        if (resource is Resource.Success) {
            val init = resource.value as InitData?
            if (init == null) {
                // A successful but empty init payload is handled like a failure, and the defaults
                // are refetched.
                fragment.fetchDefaultData()
                return
            }
            val prevTs = Prefs.getString(fragment.requireContext(), "init_timestamp")
            // Stored default data counts as present when its saved string is non-empty.
            val hasDefault = Prefs.getString(fragment.requireContext(), "default_data").length > 0
            // If both timestamps are equal and default_data is saved, the cached path runs. A null
            // init_updated_at never equals the stored string, so it always refetches and stores no
            // timestamp.
            if (prevTs == init.init_updated_at && hasDefault) {
                val defaultData = ApiData.getInstance().getDefaultData(fragment.requireContext())
                if (defaultData.api_v2_status == 1) {
                    // True when either the detail-page or the listing-page wishlist flag is 1; a
                    // missing theme or setting counts as not 1.
                    ShopUtils.isInitialized = (defaultData.theme?.app_settings?.product_settings?.enable_wishlist_on_detail_page == 1) ||
                            (defaultData.theme?.app_settings?.product_settings?.enable_wishlist_on_listing_page == 1)
                }
                fragment.checkForceUpdate(ApiData.getInstance().getDefaultData(fragment.requireContext()))
            } else {
                init.init_updated_at?.let { Prefs.put(fragment.requireContext(), "init_timestamp", it) }
                fragment.fetchDefaultData()
            }
        } else {
            fragment.fetchDefaultData()
        }
    }
}

 class LoginObserverSplash(private val fragment: SplashFragment) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        if (t == true) {
            // Resets loginResult to false so that a later delivery of the same true value does not
            // navigate again.
            fragment.viewModel12.loginResult.postValue(false)
            val data = fragment.defaultData ?: ApiData.getInstance().getDefaultData(fragment.requireContext())
            // Navigates only while the fragment is still added, and prefers the in-memory
            // defaultData over the stored copy.
            if (data != null && fragment.isAdded) fragment.navigateToHome(data) else Unit
        }
    }
}

 class DefaultResourceObserver(private val fragment: SplashFragment) : (Resource<*>?) -> Unit {
    override fun invoke(t: Resource<*>?) {
        val resource = t ?: return
        if (resource is Resource.Success) {
            val data = resource.value as DefaultData
            // A response without api_v2_status is treated as 1, so the wishlist flag is computed
            // for it.
            if (data.api_v2_status == null) data.api_v2_status = 1
            if (data.api_v2_status == 1) {
                ShopUtils.isInitialized = (data.theme?.app_settings?.product_settings?.enable_wishlist_on_detail_page == 1) ||
                        (data.theme?.app_settings?.product_settings?.enable_wishlist_on_listing_page == 1)
            }
            fragment.checkForceUpdate(data)
        } else if (resource is Resource.Failure) {
            // Any failure falls back to StartupFragment instead of checking for a forced update.
            fragment.navigateTo(StartupFragment())
        }
    }
}
