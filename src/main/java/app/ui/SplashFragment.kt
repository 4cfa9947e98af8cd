/*
 * Runs the launch sequence from the splash screen through to the first real screen. onViewCreated
 * observes the shared login view model and calls routeByCredentials. That method either schedules
 * a delayed NavigationRunnable or calls fetchInitData, which requests the init endpoint or, when
 * offline, falls back to fetchDefaultData. Default data then passes through checkForceUpdate,
 * applyDefaultData and handleDefaultData in that order. applyDefaultData stores the data, applies
 * the theme and waits for fonts with a five-second fallback; handleDefaultData sets the API base
 * URLs before a StartupAction routes on. navigateTo lets only its first successful call navigate,
 * and processAdvertisements, showAppOpenAdAt and navigateNext choose what comes after the splash.
 */
package app.ui

import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.obrilix.android.BaseApplication
import app.obrilix.android.R
import app.obrilix.android.dao.SwitchLambda
import app.obrilix.android.databinding.FragmentSplashBinding
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.ApiInventory
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.defaultData.ApiVersionInfo
import app.obrilix.android.network.models.defaultData.AppMonetizationDataItem
import app.obrilix.android.network.models.defaultData.DefaultData
import api.requests.InitRepository
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.theme.showSnackbar
import norretro.NorreTroManager
import app.viewmodels.LoginViewModel
import app.viewmodels.ShopViewModel
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import base.BaseFragment
import repository.BaseRepository
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer

/**
 * The generic arguments fix the view model, binding and repository types; viewModel is cast to
 * ShopViewModel at every use, and getRepository below builds the InitRepository.
 */
class SplashFragment : BaseFragment<ShopViewModel, FragmentSplashBinding, InitRepository>() {

    // Data kept while the forced update check runs
    var defaultData: DefaultData? = null

    // Navigation guard: only the first navigateTo() call navigates.
    var hasNavigated = false
    // Set once the app-launch access check has granted access; the launch checks then go on.
    var accessChecked = false
    val backoff = Any()
    /**
     * Scoped to the activity rather than to this fragment, so its result LiveData is shared with
     * other fragments of the same activity; onViewCreated observes it.
     */
    val viewModel12: LoginViewModel by activityViewModels()

    /**
     * Posting to the main looper runs the checks and the transaction after the current main-thread
     * work. If the fragment is not added, has saved state or is being removed, the post returns
     * without setting hasNavigated, so a later call can still navigate. hasNavigated is set before
     * openFragment, so any other post that is already queued returns at the first check.
     */
    fun navigateTo(fragment: BaseFragment<*,*,*>) {
        Handler(Looper.getMainLooper()).post {
            if (hasNavigated) return@post
            if (!isAdded || isStateSaved || isRemoving) return@post
            hasNavigated = true
            openFragment(fragment)
            // commitNowAllowingStateLoss removes the splash synchronously, so it is gone by the
            // time this post finishes.
            parentFragmentManager.beginTransaction().remove(this@SplashFragment).commitNowAllowingStateLoss()
        }
    }

    /**
     * When ensureLoggedIn returns true, default data is requested from the v2 /api/default
     * endpoint, and the cart LiveData is handed to DefaultResourceObserver. Otherwise the stored
     * default data goes straight into checkForceUpdate.
     */
    fun fetchDefaultData()
    {

        if(ensureLoggedIn(requireContext(),this))
        {
            (viewModel as ShopViewModel).load(ApiInventory.DEFAULT_BASE_URL_V2.plus("/api/default"))
            (viewModel as ShopViewModel).cart.observe(viewLifecycleOwner, Observer { DefaultResourceObserver(this)(it as Resource<*>?) })
        }
        else
        {
            try {
                // An exception raised here or by checkForceUpdate is caught below; the only
                // recovery is StartupFragment, and only while the fragment is added.
                val fallbackData = ApiData.getInstance().getDefaultData(requireContext())
                val isBaseV2 = fallbackData.api_v2_status
                // Both branches call checkForceUpdate. Only base-v2 data also sets
                // ShopUtils.isInitialized, which is true when either wishlist flag is 1; for
                // example, detail 0 and listing 1 give true.
                if (isBaseV2!=null&&isBaseV2 == 1) 
                {
                    ShopUtils.isInitialized = fallbackData.theme?.app_settings?.product_settings?.enable_wishlist_on_detail_page==1||fallbackData.theme?.app_settings?.product_settings?.enable_wishlist_on_listing_page==1
                    checkForceUpdate(fallbackData)
                } else {
                    checkForceUpdate(fallbackData)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                if (isAdded)
                {
                    openFragment(StartupFragment())
                }

            }
        }


    }
    /**
     * Reads the stored client credentials and picks the first step of the launch. Credentials
     * count as missing only when client_id and client_secret are each either "0" or empty.
     */
    fun routeByCredentials() {
        val mPrefs = requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        )

        // toString() turns the nullable result into a non-null String before the comparisons
        // below.
        val client_id = mPrefs.getString("client_id",
            "").toString()
        val client_secret = requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("client_secret","").toString()

        // True only when the from_skip argument exists and is true; a missing argument gives
        // false.
        val fromSkip = arguments?.containsKey("from_skip") == true && arguments!!.getBoolean("from_skip")

        // Demo builds need a stored admin_token or from_skip. A missing token schedules
        // NavigationRunnable with 2, missing credentials schedule it with 3, and both delays are
        // three seconds. Otherwise the stored credentials are copied into API before init data is
        // fetched.
        if (API.IS_DEMO)
        {
            val mPre = requireActivity().application as BaseApplication
            val token = mPre .encryptedSharedPrefs.getString("admin_token", "") ?: ""

            if((token.isNotEmpty() || fromSkip)) {

                if ((client_id == "0" || client_id.isEmpty()) && (client_secret == "0" || client_secret.isEmpty())) {
                    if (isAdded)
                    {
                        Handler(Looper.getMainLooper()).postDelayed(NavigationRunnable(this, 3), 3000)

                    }
                } else {
                    API.AMS_CLIENT_ID = client_id
                    API.AMS_CLIENT_SECRET = client_secret

                    fetchInitData()
                }
            }
            else
            {
                if (isAdded)
                {
                    Handler(Looper.getMainLooper()).postDelayed(NavigationRunnable(this, 2), 3000)

                }
            }
        }

        else
        {

            // Both branches call fetchInitData, so outside demo builds the stored credentials do
            // not change the route.
            if ((client_id == "0" || client_id.isEmpty()) && (client_secret == "0" || client_secret.isEmpty())) {

                // Make API call for all cases
                fetchInitData()
            } else {

                // Make API call for all cases
                fetchInitData()
            }
        }

    }

    /**
     * False for APPETIZE_BUILD, and checkForceUpdate then goes straight to applyDefaultData.
     */
    val updateCheckEnabled = !API.APPETIZE_BUILD

    /**
     * Registered in a property initializer, which runs when the fragment is constructed;
     * registerForActivityResult must be called before the fragment is created. The empty callback
     * ignores the result of the update flow.
     */
    val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { }

    /**
     * Play is queried only when force_app_to_update_latest_version is 1. If an update is available
     * and IMMEDIATE updates are allowed, the immediate update flow starts and applyDefaultData is
     * not called. In every other case, and when the query fails, the launch goes on with
     * applyDefaultData. An exception while setting up the query is only printed.
     */
    fun checkForceUpdate(defaultData: DefaultData?) {
        if (!updateCheckEnabled) {
            applyDefaultData(defaultData)
            return
        }

        if (defaultData != null) {
            val forceUpdate = defaultData.theme?.app_settings?.general_settings?.force_app_to_update_latest_version
            if (forceUpdate != null && forceUpdate == 1) {
                try {
                    // Keeps the data in the field while the update check runs.
                    this.defaultData = defaultData

                    // Initialize Google Play's SDK
                    val appUpdateManager = (requireActivity().application as BaseApplication).appUpdateManager
                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

                    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                updateLauncher,
                                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                            )
                        } else {
                            applyDefaultData(defaultData)
                        }
                    }

                    appUpdateInfoTask.addOnFailureListener { _ ->
                        // Continue with normal flow if update check fails
                        applyDefaultData(defaultData)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                applyDefaultData(defaultData)
            }
        } else {
            applyDefaultData(defaultData)
        }
    }


    /**
     * The IO coroutine calling awaitDsl runs alongside the rest of this method, which does not
     * wait for it. The data is serialized once, and the same JSON is stored and parsed back into
     * the copy that the theme is applied from.
     */
    fun applyDefaultData(defaultData: DefaultData?) {
        if (defaultData != null) {
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch(Dispatchers.IO) {
                InitializationController.getInstance().awaitDsl(6000)
            }

            val gson = Gson()
            val defaultDataJson = gson.toJson(defaultData)

            // Store default data
            ApiData.getInstance().setDefaultData(requireContext(), defaultDataJson)

            ApiData.getInstance().isLanguageEnabled=null

            // Set image URLs
            ApiData.getInstance().setImageResources(defaultData)

           
            // Apply theme
            val data = Gson().fromJson(defaultDataJson, DefaultData::class.java)
            ThemeColors.applyTheme(data, requireContext())
            
            // Initialize Dynamic Font Manager
            CommonUtils.showLogs("[NorreTroManager]\u2699\ufe0f === SplashFragment - Default data loaded, initializing fonts ===")
            
            // Fallback mechanism - navigate after 5 seconds regardless of font loading
            val handler = Handler(Looper.getMainLooper())
            // Posted before fonts start loading. onFontsReady removes it, so it runs only if fonts
            // take longer than 5000 ms.
            val fallbackRunnable = MultisiteLaunchRunnable(this, defaultData, 2)
            handler.postDelayed(fallbackRunnable, 5000)
            
            val fontLoader = NorreTroManager.Companion
            val fontLoaderInstance = fontLoader.d(requireContext())
            
            // Font handling finished - cancel the fallback timer and go on with the data
            val onFontsReady = {
                handler.removeCallbacks(fallbackRunnable)
                handleDefaultData(defaultData)
            }
            
            try {
                CommonUtils.showLogs("[NorreTroManager] \u2699\ufe0f === Settings Loaded - Checking for Font URLs ===")
                
                // Get font URLs from settings
                val context = requireContext()
                // Shadows the parameter with the copy just stored through ApiData; the font URLs
                // are read from this stored copy.
                val defaultData = ApiData.getInstance().getDefaultData(context)
                val baseStyle = defaultData?.theme?.base_style
                
                if (baseStyle != null) {
                    val headingUrl = baseStyle.theme_heading_font_url
                    val paragraphUrl = baseStyle.theme_paragraph_font_url
                    
                    CommonUtils.showLogs("[NorreTroManager] \ud83d\udd0d Font URLs from settings:")
                    CommonUtils.showLogs("[NorreTroManager]    Heading: ${headingUrl ?: "null"}")
                    CommonUtils.showLogs("[NorreTroManager]    Paragraph: ${paragraphUrl ?: "null"}")
                    
                    // Only download if at least one URL is present
                    if (!headingUrl.isNullOrEmpty() || !paragraphUrl.isNullOrEmpty()) {
                        CommonUtils.showLogs("[NorreTroManager] \u2705 Font URLs found - setting URLs for download")
                        fontLoaderInstance.setFontUrls(headingUrl, paragraphUrl, onFontsReady)
                    } else {
                        CommonUtils.showLogs("[NorreTroManager] \u2139\ufe0f No font URLs found in settings")
                        // No font URLs, navigate immediately
                        onFontsReady()
                    }
                } else {
                    CommonUtils.showLogs("[NorreTroManager] \u26a0\ufe0f No base_style found in settings")
                    // No base_style, navigate immediately
                    onFontsReady()
                }
            } catch (e: Exception) {
                CommonUtils.showLogs("[NorreTroManager] \u274c Error initializing fonts from settings: ${e.message}")
                // On error, navigate immediately
                onFontsReady()
            }
        } else {
            // A null argument shows an error snackbar and schedules no navigation.
            showSnackbar(getString(R.string.text_handle_error))
        }
    }

    fun handleDefaultData(defaultData: DefaultData?) {
        if (defaultData != null) {
            // Routing action run once the default data is handled
            val routingAction = StartupAction(defaultData, this)

            if(defaultData.api_v2_status!=null&& defaultData.api_v2_status==1) {
                ApiInventory.IS_BASE_V2_ENABLED = true
            }
            else
            {
                ApiInventory.IS_BASE_V2_ENABLED=false
            }
            ApiInventory.BASE_URL_V1= defaultData.api_v1_baseurl?:ApiInventory.BASE_URL_V1
            ApiInventory.BASE_URL_V2= defaultData.api_v2_baseurl?:ApiInventory.BASE_URL_V2
            API.HOME_URL= defaultData.home_url.toString().replace("https://","")

            // A null api_version_info is replaced with an empty ApiVersionInfo before the data is
            // stored again, so the stored JSON always contains the object.
            if (defaultData.api_version_info==null)
            {
                defaultData.api_version_info= ApiVersionInfo()
            }

            val gson = Gson()
            val defaultDataJson = gson.toJson(defaultData)

            ApiData.getInstance().setDefaultData(requireContext(), defaultDataJson)
            // Only services 5 and 6 fetch the settings first, and only when online. A missing
            // settings URL runs the routing action at once and returns.
            if(defaultData.service==5|| defaultData.service==6)
            {
                if (ShopUtils.isNetworkAvailable(requireContext())) {
                    val settingsUrl = defaultData.api_version_info?.api_ams_wc_get_all_settings?.apiUrl ?: run { routingAction.invoke(); return }
                    // The settings answer stores them and routes on, failed or not.
                    (viewModel as ShopViewModel).details.observe(viewLifecycleOwner, Observer { SwitchLambda(26, this, routingAction)(it) })
                    // The request starts only after the observer is registered on details, so the
                    // answer reaches SwitchLambda.
                    lifecycleScope.launch { (viewModel as ShopViewModel).fetchData(settingsUrl) }
                }
                else{
                    routingAction.invoke()
                }
            }
            else{
                routingAction.invoke()
            }

        } else {
            showSnackbar(getString(R.string.text_handle_error))
        }
    }

    /**
     * While the fragment is not added or is detached, indexes are skipped by recursion until the
     * last one leads to navigateToHome. For example, with three ads and a detached fragment at
     * index 0, the calls go to 1, then 2, then navigateToHome.
     */
    fun showAppOpenAdAt(index: Int, adsList: ArrayList<AppMonetizationDataItem>, defaultData: DefaultData?) {
        if (!isAdded || isDetached) {
            if (index == adsList.size - 1) {
                // This was the last ad and fragment is detached, proceed with navigation
                navigateToHome(defaultData)
            } else {
                // Fragment detached, try next ad
                showAppOpenAdAt(index + 1, adsList, defaultData)
            }

            return
        }

        // No ad SDK is bundled, so the ad at index closes at once and the chain goes on.
        requireActivity().runOnUiThread { RecursiveStoreLoader(this, index, adsList, defaultData).invoke() }
    }

    /**
     * All monetization items are stored, but only items with ad_status "active" (any case) and
     * type exactly "app_open" start the ad chain. An empty or missing list clears the stored ads.
     */
    fun processAdvertisements(defaultData: DefaultData?)
    {

        val gson = Gson()
        val defaultDataJson = gson.toJson(defaultData)

        // Early return if defaultData is null
        if (defaultData == null || defaultDataJson==null) {
            showSnackbar(getString(R.string.text_handle_error))
            return
        }

        // Process App Open ads from structured data
        defaultData.theme?.app_monetization?.app_monetization_data?.let { adsList ->
            if (adsList.isNotEmpty()) {
                // Store the ads data
                ApiData.getInstance().setAdvertisementsData(requireContext(), adsList)
               
                // Filter active App Open ads
                val activeAppOpenAds = adsList.filter { adItem ->
                    adItem.ad_status?.equals("active", ignoreCase = true) == true &&
                    adItem.type == "app_open"
                }
                
                if (activeAppOpenAds.isNotEmpty()) {
                    // Show first active App Open ad
                    showAppOpenAdAt(0, ArrayList(activeAppOpenAds), defaultData)
                    // Navigation then comes from the ad chain, so the navigateToHome call below
                    // must not run as well.
                    return // Continue processing in ad callback
                }
            } else {
                // No ads data available
                ApiData.getInstance().removeAdvertisementsData(requireContext())
            }
        } ?: run {
            // No ads data available
            ApiData.getInstance().removeAdvertisementsData(requireContext())
        }

        // No active App Open ads found, proceed directly
        navigateToHome(defaultData)
    }

    /**
     * Null data falls back to the stored default data, and MultisiteLaunchRunnable runs with 1 in
     * a later main-thread post.
     */
    fun navigateToHome(defaultData: DefaultData?) {
        // The launch access and multisite checks run before leaving the splash.
        val data = defaultData ?: ApiData.getInstance().getDefaultData(requireContext())
        Handler(Looper.getMainLooper()).post(MultisiteLaunchRunnable(this, data, 1))
    }


    /**
     * Subscribes to the topic named after the package name plus "-android" when push is enabled;
     * subscription errors are only printed. Online, it picks the init endpoint and observes
     * summary through InitDataObserver. Offline, it uses stored data if offline mode allows,
     * otherwise StartupFragment.
     */
    fun fetchInitData() {
        if (API.isPushNotificationEnable == 1)
        {
            try {
                val topic =  requireActivity() .applicationContext.packageName .plus("-android")
                Firebase.messaging.subscribeToTopic(topic)
            } catch (e: Exception)
            {
                e.printStackTrace()
            }
        }
        if (ShopUtils.isNetworkAvailable(requireContext())) {
            // The product type is lowercased, so "WooCommerce" also matches. WooCommerce and
            // WordPress pick the endpoint by environment, with any other value using the
            // production URL, and by v1 or v2. Shopify and every other type both use BASE_URL_V2
            // plus "/init".
            val endPoint: String = when (API.appProductType.lowercase()) {
                "woocommerce", "wordpress" -> {
                    when (API.AMS_ENVIRONMENT) {
                        "test" ->
                            if (ApiInventory.IS_BASE_V2_ENABLED)
                                ApiInventory.INIT_URL_TEST_V2
                            else
                                ApiInventory.INIT_URL_TEST_V1
                        "stage" ->
                            if (ApiInventory.IS_BASE_V2_ENABLED)
                                ApiInventory.INIT_URL_STAGE_V2
                            else
                                ApiInventory.INIT_URL_STAGE_V1
                        "dev" ->
                            if (ApiInventory.IS_BASE_V2_ENABLED)
                                ApiInventory.INIT_URL_DEV_V2
                            else
                                ApiInventory.INIT_URL_DEV_V1
                        else ->
                            if (ApiInventory.IS_BASE_V2_ENABLED)
                                ApiInventory.INIT_URL_V2
                            else
                                ApiInventory.INIT_URL_V1
                    }
                }
                "shopify" -> ApiInventory.BASE_URL_V2.plus("/init")
                else -> ApiInventory.BASE_URL_V2.plus("/init")
            }
            
            (viewModel as ShopViewModel).getLiveData(endPoint)
            (viewModel as ShopViewModel).summary.observe(viewLifecycleOwner, Observer { InitDataObserver(this)(it as Resource<*>?) })
        }
        else
        {
            try {
                val defaultData = ApiData.getInstance().getDefaultData(requireContext())
                val enableOfflineMode = defaultData.theme?.app_settings?.general_settings?.enable_offline_mode
                
                // Only enable_offline_mode equal to 1 loads the stored default data; null or any
                // other value opens StartupFragment.
                if (enableOfflineMode != null && enableOfflineMode == 1) {
                    // Offline mode enabled - load the stored default data
                    fetchDefaultData()
                } else {
                    // Offline mode disabled - navigate to StartupFragment
                    if (isAdded) {
                        openFragment(StartupFragment())
                    }
                }
            } catch (e: Exception) {
                // Reading the stored data threw, so an online check picks between fetchDefaultData
                // and StartupFragment.
                if (ShopUtils.isOnline(requireContext())) 
                {
                    fetchDefaultData()
                }
                else{
                    // Fallback to StartupFragment if data loading fails
                    if (isAdded) {
                        openFragment(StartupFragment())
                    }
                }
            }
        }


    }



    /**
     * The consent screen takes precedence. Next, login-first or no-guest-browsing data sends users
     * who are not logged in to LoginFragment. Otherwise NavigationRunnable with 0 runs after one
     * second.
     */
    fun navigateNext(defaultData: DefaultData) {


        // True only when consent_form_feature and its data exist, status is 1 and form_bool is 1.
        val isDismiss = defaultData.theme?.subscription_add_ons?.consent_form_feature!=null && defaultData.theme?.subscription_add_ons?.consent_form_feature!!.data!=null && (defaultData.theme?.subscription_add_ons?.consent_form_feature!!.status==1) && defaultData.theme?.subscription_add_ons?.consent_form_feature!!.data!!.form_bool==1
        // A null prompt_consent_form_on_app_launch counts as 1. With prompt 0, the form still
        // shows while the consentData preference is false; for example, prompt 0 with consentData
        // true skips it.
        val enableConsentForm = isDismiss && ((defaultData.theme?.subscription_add_ons?.consent_form_feature!!.data!!.prompt_consent_form_on_app_launch?:1)==1||
            requireContext().getSharedPreferences(
                "CMS_SHARED_PREFERENCES",
                Context.MODE_PRIVATE
            ).getBoolean("consentData", false) == false)

        if (enableConsentForm) 
        {
            navigateTo(ConsentFragment())
        }
        else
        {
            if (((defaultData.theme?.app_settings?.general_settings?.is_login_first_screen)==1)||
                ((defaultData.theme?.app_settings?.general_settings?.guest_browsing_allowed_bool==0))) 
            {
                val mPrefs = requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES",
                    Context.MODE_PRIVATE
                )
                val isLoggedIn = mPrefs.getBoolean("isLoggedIn", false)

                if (!isLoggedIn)
                {
                    // True only when disable_login_signup_module is 1. Login is also skipped when
                    // store_authorization is 0, but a null store_authorization still leads to
                    // LoginFragment.
                    val isLoginEnabled =  defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module?.let { it == 1 }
                    if (isLoginEnabled != true&&defaultData.store_authorization!=0)
                    {
                        navigateTo(LoginFragment())
                        return
                    }
                }

            }
            Handler(Looper.getMainLooper()).postDelayed(
                NavigationRunnable(this,0), 1000)

        }


    }

    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    override fun getApplication2() = this.requireActivity().application

    /**
     * attachToParent is false, so the fragment machinery adds the view to the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val inflaterVal = FragmentSplashBinding.inflate(inflater, container, false)
        return inflaterVal
    }

    override fun getViewModelClass()= ShopViewModel::class.java
    /**
     * Builds the ApiInterface through remoteDataSource and wraps it in the InitRepository that the
     * view model uses.
     */
    override fun getRepository(): BaseRepository {
        val api = ( remoteDataSource.buildApi(ApiInterface::class.java) )
        return InitRepository( api )
    }
    /**
     * The login observer is registered on the view lifecycle before routing starts, so it is
     * already in place when the launch requests begin.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel12.result.observe(viewLifecycleOwner, Observer { LoginObserverSplash(this)(it) })
        routeByCredentials()
    }

}
