/*
 * Loads the startup configuration (DefaultData) and acts on it. When a network is available it
 * requests the data through the view model and receives it on bannerList; otherwise it uses the
 * stored copy. applyDefaultData stores the result, applies theme colors and the app locale, and
 * updates the API base URLs. It then runs an ActionTask at once, or sends a settings request whose
 * answer arrives on dashboardLiveData. routeMultisite and routeAfterConsent choose the next
 * screen: the multisite picker, consent, login, or a runnable posted after a delay.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import base.BackPressedCallback
import base.BaseFragment
import base.DelayedRunnable
import app.obrilix.android.R
import app.obrilix.android.dao.SwitchLambda
import app.obrilix.android.databinding.FragmentDefaultErrorBinding
import app.obrilix.android.interfaces.NetworkListener
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.ApiInventory
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.defaultData.ApiVersionInfo
import app.obrilix.android.network.models.defaultData.AppMonetizationDataItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.AnimationActivity
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import app.observers.ActionTask
import app.observers.ObserverFunction
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.theme.showSnackbar
import app.viewmodels.DashboardViewModel
import api.requests.RemoteRepository
import app.ui.clicks.ClickDispatcher
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.google.gson.Gson
import io.sentry.Sentry
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * As a NetworkListener, the fragment reloads its data through onNetworkRestored, which calls
 * fetchDefaultData and so checks network availability again.
 */
@Suppress("DEPRECATION")
class StartupFragment :
    BaseFragment<DashboardViewModel, FragmentDefaultErrorBinding, RemoteRepository>(), NetworkListener {
    val guardLock = Any()

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this is
     * only valid while it is attached.
     */
    override fun getApplication2(): Application
        {
            return requireActivity().application
        }

    override fun getViewModelClass() = DashboardViewModel::class.java

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?) =
        FragmentDefaultErrorBinding.inflate(layoutInflater, viewGroup, false)

    /**
     * The repository wraps an ApiInterface built by the base class's remoteDataSource.
     */
    override fun getRepository() = RemoteRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onNetworkRestored() = fetchDefaultData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //forcibly turn off the all apps
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).contentStore = this
            (requireActivity() as HomeActivity).updateChatFloatVisibility(View.GONE)
            (requireActivity() as HomeActivity).binding?.imgAllApps?.visibility = View.GONE
        } else if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).currentFragment = this
            (requireActivity() as MainActivity).headerView?.visibility = View.GONE
        } else if (requireActivity() is AnimationActivity) {
            (requireActivity() as AnimationActivity).fragment = this
        }
        // The callback is bound to this fragment's lifecycle, so the dispatcher drops it once the
        // fragment is destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 5))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This reverses the status-bar change made in onViewCreated. HomeActivity restores its own
        // style, and every other host has the light-status-bar flag cleared.
        if (getActivity() is HomeActivity) {
            (activity as HomeActivity).updateStatusBarStyle()
        } else {
            // On API 30 and above, passing 0 as the appearance with the light-status-bar mask
            // clears only that one bit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window?.insetsController?.let { insetsController ->
                    insetsController.setSystemBarsAppearance(0, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                // Below API 30, AND-ing with the inverted flag clears the light-status-bar bit and
                // keeps all other systemUiVisibility bits.
                @Suppress("DEPRECATION") requireActivity().window.decorView.systemUiVisibility =
                    requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // HomeActivity hides its toolbar. Other hosts switch to dark status-bar icons, and
        // onDestroyView undoes this.
        if (getActivity() is HomeActivity) {
            (activity as HomeActivity).showToolbar(false)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window?.insetsController?.let { insetsController ->
                    insetsController.setSystemBarsAppearance(android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                // On older APIs this assignment replaces every systemUiVisibility flag with the
                // single light-status-bar flag, unlike the bit-clearing done in onDestroyView.
                @Suppress("DEPRECATION") requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        if (getActivity() is MainActivity) {
            (activity as MainActivity).hideToolbar()
        }
        // The theme color is converted to an ARGB int because setBackgroundColor takes an Int.
        binding.defaultRoot.setBackgroundColor(AMSThemeColorUtils.defaultBackgroundColor.toArgb())
        // fetchDefaultData is not a suspend function, so it returns before checkConnectivity
        // starts. lifecycleScope cancels the coroutine when the fragment's lifecycle ends.
        lifecycleScope.launch {
            // Load the default data
            fetchDefaultData()
            // The screen then tells a time-out from no connection.
            checkConnectivity(this@StartupFragment)
        }

        // Each pull repeats the network check, so a pull made offline applies the stored copy
        // again instead of sending a request.
        binding.swipeRefresh.setOnRefreshListener { fetchDefaultData() }
        binding.innerLayout.setOnClickListener(
            ClickDispatcher(
                this,
                11
            )
        )
    }


    // Method to fetch default data from ViewModel
    fun fetchDefaultData() {
        // The request runs asynchronously and its result arrives through bannerList. If bannerList
        // already holds an earlier value, LiveData hands it to the new observer at once, so that
        // earlier value is applied again before the new response arrives.
        if (ShopUtils.isNetworkAvailable(requireContext())) {

            //fetch data from api
            getViewModel().getDefaultData(ApiInventory.DEFAULT_BASE_URL_V2 + "/api/default")
            // Any earlier observer is removed before this one is added, so swipe-refresh does not
            // add more observers.
            getViewModel().bannerList.removeObservers(viewLifecycleOwner)
            // Any Resource other than Success, or a Success whose value is not a DefaultData,
            // becomes null, and applyDefaultData then shows the failed-to-load snackbar.
            getViewModel().bannerList.observe(viewLifecycleOwner) { data ->
                applyDefaultData((data as? Resource.Success<*>)?.value as? DefaultData)
            }
        } else {
            // An empty cache (no theme yet) is nothing cached.
            val defaultData = ApiData.getInstance().getDefaultData(requireContext()).takeIf { it.theme != null }
            // When no copy is stored, null reaches applyDefaultData, which shows the snackbar and
            // does no routing.
            applyDefaultData(defaultData)
        }
    }

    // Method to apply default data and theme updates
    fun applyDefaultData(data: DefaultData?) {
        // Null data ends in a snackbar. Non-null data is stored, applied and routed, in that
        // order.
        if (data != null) {

            // Serializing and then parsing gives a separate DefaultData. The later changes to
            // api_version_info affect only this copy, not the data passed in.
            val defaultDataToStore = Gson().toJson(data)
            ApiData.getInstance().setDefaultData(requireContext(), defaultDataToStore)
            val defaultData = Gson().fromJson(defaultDataToStore, DefaultData::class.java)
            // The wishlist hearts show where the store turned the wishlist on, as the splash start sets it.
            ShopUtils.isInitialized = defaultData.theme?.app_settings?.product_settings?.enable_wishlist_on_detail_page == 1 ||
                defaultData.theme?.app_settings?.product_settings?.enable_wishlist_on_listing_page == 1

            // Apply theme
            ThemeColors.applyTheme(defaultData, requireContext())

            // Get the selected language code from SharedPreferences
            defaultData.theme?.subscription_add_ons?.let { data ->
                val status: Int = data.language_support_feature?.status ?: 0
                // A missing status counts as 0, so the locale is changed only when the language
                // feature is explicitly set to 1.
                if (status == 1) {
                    val sharedPreferences =
                        requireContext().getSharedPreferences(
                            "CMS_SHARED_PREFERENCES",
                            Context.MODE_PRIVATE
                        )
                    // A missing key yields the default "", which the check below treats as having
                    // no user choice.
                    val selectedLanguageCode =
                        sharedPreferences?.getString(
                            "selected_language_code",
                            ""
                        ) ?: "null"

                    var language: String = selectedLanguageCode
                    // Set the app locale based on the language code
                    val customerLanguageList = ShopUtils.buildLanguageList()
                    // With no user choice, the store's default language is used up to its first
                    // underscore; for example, "fr_FR" gives "fr". A null language becomes the
                    // text "null" through the string template.
                    if (selectedLanguageCode.isEmpty() || selectedLanguageCode == "0") {
                        language =
                            "${defaultData.language}".split("_").first()
                    }
                    // Both systemCode and code are compared up to their first underscore, ignoring
                    // case; for example, language "FR" matches a systemCode of "fr_FR".
                    val filteredList = customerLanguageList.filter {
                        val systemCode = it.systemCode.split("_").first()
                        val code = it.code.split("_").first()
                        systemCode.equals(language, ignoreCase = true) || code.equals(
                            language,
                            ignoreCase = true
                        )
                    }

                    // Step 2: Set selected language
                    var localeToSet: String =
                        if (filteredList.isNotEmpty()) {
                            // Only the first match is used. Underscore is checked before hyphen,
                            // so "pt-BR" gives "pt" and "zh_CN" gives "zh".
                            var code = filteredList.first().systemCode
                            code = when {
                                code.contains("_") -> code.split("_").first()
                                code.contains("-") -> code.split("-").first()
                                else -> code
                            }
                            // The display name of the matched entry is stored under "language"
                            // next to the locale code.
                            val name = filteredList.first().name
                            requireContext().getSharedPreferences(
                                "CMS_SHARED_PREFERENCES",
                                Context.MODE_PRIVATE
                            )?.edit {
                                putString("language", name)
                            }

                            code
                        } else {
                            // When nothing matches, the app falls back to English with the code
                            // "en".
                            requireContext().getSharedPreferences(
                                "CMS_SHARED_PREFERENCES",
                                Context.MODE_PRIVATE
                            )?.edit {
                                putString("language", "English")
                            }
                            "en"
                        }

                    // The chosen code is stored under "local" in both the matched and the fallback
                    // case.
                    requireContext().getSharedPreferences(
                        "CMS_SHARED_PREFERENCES",
                        Context.MODE_PRIVATE
                    )?.edit {
                        putString("local", localeToSet)
                    }
                    val locale = Locale(localeToSet)

                    // The JVM default locale and this context's resources are both updated.
                    // setLayoutDirection switches right-to-left languages such as "ar" to an RTL
                    // layout. updateConfiguration is deprecated, which the class-level @Suppress
                    // covers.
                    val resources = resources
                    val configuration = resources.configuration
                    val displayMetrics = resources.displayMetrics
                    Locale.setDefault(locale)
                    configuration.setLocale(locale)
                    configuration.setLayoutDirection(locale)
                    resources.updateConfiguration(configuration, displayMetrics)
                }
            }

            // ActionTask receives the original data and the JSON captured before api_version_info
            // is filled in below.
            val actionTask = ActionTask(data, defaultDataToStore, this)

            // v2 is enabled only when api_v2_status is exactly 1. A null base URL keeps the URL
            // already stored in ApiInventory.
            ApiInventory.IS_BASE_V2_ENABLED = defaultData.api_v2_status == 1
            ApiInventory.BASE_URL_V1 = defaultData.api_v1_baseurl ?: ApiInventory.BASE_URL_V1
            ApiInventory.BASE_URL_V2 = defaultData.api_v2_baseurl ?: ApiInventory.BASE_URL_V2
            // This ensures api_version_info is non-null, so the JSON stored next always carries an
            // ApiVersionInfo object.
            if (defaultData.api_version_info == null) {
                defaultData.api_version_info = ApiVersionInfo()
            }

            // This second write replaces the JSON stored at the start of this method with the copy
            // changed above.
            ApiData.getInstance()
                .setDefaultData(requireContext(), Gson().toJson(defaultData))

            // For services 5 and 6 a settings request goes out first, and the dashboard observer
            // below moves on once it answers. Every other service runs the action task right away.
            // Without a settings URL, the action task runs right away.
            val settingsUrl = defaultData.api_version_info?.api_ams_wc_get_all_settings?.apiUrl
            // For example, service 6 with a settings URL sends the request, while service 6
            // without a URL, or service 3, runs the task now.
            if (!(defaultData.service == 5 || defaultData.service == 6) || settingsUrl == null) {
                // actionTask() calls ActionTask's invoke operator with the values captured when it
                // was built.
                actionTask()
            } else {
                getViewModel().getApiConfig(settingsUrl)
            }
            // The observer is replaced on every apply so that repeated loads keep only one. It is
            // registered even when the task has already run above.
            getViewModel().dashboardLiveData.removeObservers(viewLifecycleOwner)
            getViewModel().dashboardLiveData.observe(
                viewLifecycleOwner,
                ObserverFunction(SwitchLambda(18, this, actionTask), 10)
            )
        } else {
            // This is reached both offline without a stored copy and when the online result is not
            // a Success.
            val message = getString(R.string.failed_to_load_data)
            showSnackbar(message)
        }
    }

    fun showAdUnit(adIndex: Int, adUnits: ArrayList<AppMonetizationDataItem>, data: DefaultData?) {
        // Indexing throws IndexOutOfBoundsException when adIndex is outside adUnits.
        val adUnitId = adUnits[adIndex].android_ad_unit_id
        requireActivity()
        AdUnitAction(this, adIndex, adUnits, data).invoke()
    }

    /**
     * The fromStart flag tells MultiSiteFragment that it was opened from this startup screen.
     */
    fun showStartScreen() {
        val multisiteFragment = MultiSiteFragment()
        val bundle = Bundle()
        bundle.putBoolean("fromStart", true)
        multisiteFragment.arguments = bundle
        openFragment(multisiteFragment)
    }

    /**
     * Any exception, including a NullPointerException from data!! when data is null, is reported
     * to Sentry and printed, and then no screen is opened.
     */
    fun routeMultisite(data: DefaultData?) {
        try {
            // Once a store was picked, multisite routing is always skipped.
            if (!ShopUtils.isStorePicked) {
                val multisiteStatus: Int? =
                    data?.theme?.subscription_add_ons?.multisite_support_feature?.status

                fun checkAndRoute() {
                    // A null or empty store list goes straight to the consent and login checks.
                    val connectedStores = data?.multisite_connected_stores
                    if (connectedStores == null || connectedStores.isEmpty()) {
                        routeAfterConsent(data!!)
                    } else {
                        // The country comes from the current configuration locale. A null context
                        // or country throws here, and the catch below handles it.
                        val country = getContext()?.resources?.configuration?.locale?.country!!
                        // For example, with stores [US, GB, US], a country of "US" counts 2 and
                        // gives no code, while "GB" counts 1 and selects the GB store's client_id,
                        // which may itself be null.
                        val count =
                            connectedStores.count {
                                country.equals(
                                    it.country_iso,
                                    true
                                )
                            }
                        val connectedStoreCode: String? =
                            if (count == 1) {
                                connectedStores.firstOrNull {
                                    country.equals(
                                        it.country_iso,
                                        true
                                    )
                                }?.client_id
                            } else {
                                null
                            }

                        if (connectedStoreCode != null) {
                            // show_on_every_launch and show_on_first_launch are read from
                            // connectedStores[0], whichever store matched the country. When one
                            // store matched, show_on_first_launch is not consulted.
                            if (connectedStores[0].show_on_every_launch == 1) {
                                showStartScreen()
                            } else {
                                routeAfterConsent(data!!)
                            }
                        } else {
                            if (connectedStores[0].show_on_every_launch == 1) {
                                showStartScreen()
                            } else {
                                // The first-launch picker appears only while "multiSite" is false
                                // or missing. A null context makes the comparison false and routes
                                // onward.
                                if (connectedStores[0].show_on_first_launch == 1 &&
                                    getContext()?.getSharedPreferences(
                                        "CMS_SHARED_PREFERENCES",
                                        Context.MODE_PRIVATE
                                    )?.getBoolean("multiSite", false) == false
                                ) {
                                    showStartScreen()
                                } else {
                                    routeAfterConsent(data!!)
                                }
                            }
                        }
                    }
                }
                // Multisite is only checked when the feature is switched on
                if (multisiteStatus == 1) {
                    // A status of null or anything but 1 skips the store checks.
                    checkAndRoute()
                } else {
                    routeAfterConsent(data!!) // multisite OFF -> skip MultiSite
                }
            } else {
                routeAfterConsent(data!!)
            }
        } catch (e: Exception) {
            Sentry.captureException(e)
            e.printStackTrace()
        }
    }

    /**
     * The consent screen opens only when every link from theme to consent data exists, the status
     * is 1 and form_bool is 1. After that, a missing prompt_consent_form_on_app_launch counts as
     * 1, so consent shows on every launch. With 0, consent shows only until the "consentData"
     * preference is true.
     */
    fun routeAfterConsent(data: DefaultData) {
        val theme = data.theme
        val monetization = theme?.subscription_add_ons
        val consentCfg = monetization?.consent_form_feature
        val consentData = consentCfg?.data
        val status = consentCfg?.status

        val shouldShowConsent =
            theme != null &&
                    monetization != null &&
                    consentCfg != null &&
                    consentData != null &&
                    status == 1 &&
                    (consentData.form_bool == 1) &&
                    (
                            if ((consentData.prompt_consent_form_on_app_launch ?: 1) == 1) true
                            else requireContext().getSharedPreferences(
                                "CMS_SHARED_PREFERENCES",
                                Context.MODE_PRIVATE
                            ).getBoolean("consentData", false) == false
                            )

        when {
            shouldShowConsent -> {
                // Show the consent screen
                openFragment(ConsentFragment())
            }

            else -> {

                val isLoginFirst: Int? =
                    theme?.app_settings?.general_settings?.is_login_first_screen

                val guestAllowed: Int? =
                    theme?.app_settings?.general_settings?.guest_browsing_allowed_bool

                // Login is enforced when the login screen comes first or guest browsing is exactly
                // 0. A null guestAllowed does not enforce it.
                if ((isLoginFirst == 1) || (guestAllowed == 0)) {
                    val sharedPreferences = requireContext().getSharedPreferences(
                        "CMS_SHARED_PREFERENCES",
                        Context.MODE_PRIVATE
                    )
                    // A missing key counts as logged out.
                    val isLoggedIn = sharedPreferences.getBoolean("isLoggedIn", false)

                    if (!isLoggedIn) {
                        // Login is skipped when the login module is disabled or no store authorization is needed
                        val loginDisabled: Boolean? =
                            theme?.app_settings?.general_settings?.disable_login_signup_module?.let { it == 1 }

                        // A missing disable_login_signup_module counts as not disabled. A
                        // store_authorization of 0 skips the login screen.
                        if (loginDisabled != true && data.store_authorization != 0) {
                            // For example, a null disable_login_signup_module together with a null
                            // store_authorization still opens login. The return skips the delayed
                            // step below.
                            openFragment(LoginFragment())
                            return
                        }
                    }
                }
                // The runnable is reached only when neither consent nor login opened. It runs on
                // the main looper after 1000 ms.
                val handler = Handler(Looper.getMainLooper()) // Ensure it runs on the main thread
                // Delay the task
                handler.postDelayed(DelayedRunnable(this, 7), 1000)
            }
        }
    }
}
