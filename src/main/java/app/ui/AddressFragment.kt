/*
 * Shows the address screen. It reads cached default data, settings and login state from ApiData
 * and draws billing and shipping cards in a Compose view. When opened from the cart, it also works
 * out which account and sign-up sections checkout shows. Stored addresses are drawn first, then
 * drawn again whenever the activity-wide CheckoutAddressViewModel posts billingUpdate or
 * DetailViewModel delivers a profile with a shipping address. When settings are cached, it derives
 * the billing and shipping country lists from the store's country settings and writes them back to
 * ApiData. The save result of the shared model opens an OTP dialog on loading and fills it on
 * success.
 */
package app.ui

import app.obrilix.android.network.Result
import app.viewmodels.homeScreenFetchAndClear
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentAddressComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.countries.CountryDataItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping
import app.obrilix.android.ui.activities.HomeActivity
import base.BaseFragment
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.userProfile.UserProfileData
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import kotlinx.coroutines.launch
import address.AddressContentLambda
import api.requests.UserProfileApiHolder
import app.theme.ShopUtils
import app.viewmodels.CheckoutAddressViewModel
import app.viewmodels.DetailViewModel
import app.viewmodels.CountryStatesViewModel
import app.viewmodels.loadDefaultData
import api.requests.CheckoutRepository
import app.obrilix.android.network.models.checkoutFields.CheckoutFieldData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.ViewModelFactory

class AddressFragment : BaseFragment<DetailViewModel, FragmentAddressComposeBinding, UserProfileApiHolder>() {

    /**
     * Assigned at the start of onViewCreated, so the members that read it rely on it being set:
     * the checkout setup, fetchUserProfile and so onInitialize.
     */
    lateinit var defaultData: DefaultData
    private var settingsData: SettingsData? = null
    /**
     * Set only when the isLoggedIn preference is true, and fetchUserProfile does nothing while it
     * is null.
     */
    private var loginData: LoginData? = null

    /**
     * Read from the from_cart_screen argument. It picks the title and turns on the checkout
     * account and field setup.
     */
    @JvmField var fromCartScreen = false
    private var hideBottomBar = false
    /**
     * These three flags are written by the checkout block of onViewCreated and are public so the
     * address content built with this fragment can read them.
     */
    var showSignupPrompt = false
    @JvmField var showAccountSection: Boolean = false
    @JvmField var showLoginSection: Boolean = false

    /**
     * Last addresses drawn or fetched. Opening the OTP dialog on a loading save requires
     * savedBilling to be non-null.
     */
    var savedBilling: Billing? = null
    var savedShipping: Shipping? = null

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for
     * CheckoutAddressViewModel gets this same instance and its LiveData.
     */
    val viewModel3 = activityViewModels<CheckoutAddressViewModel>()

    /**
     * Read once when the fragment is constructed, so a theme change after that is not reflected in
     * these fields.
     */
    val profileBackColor = AMSThemeColorUtils.profileBackColor
    val profileBoxBackColor = AMSThemeColorUtils.profileBoxBackColor
    val profileBorderColor = AMSThemeColorUtils.profileBorderColor
    val profileTextColor = AMSThemeColorUtils.profileTextColor
    val profileText2Color = AMSThemeColorUtils.profileText2Color
    val profileArrowColor = AMSThemeColorUtils.profileArrowColor

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewBinding {
        return FragmentAddressComposeBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun getRepository(): UserProfileApiHolder {
        return UserProfileApiHolder(
            remoteDataSource.buildApi(ApiInterface::class.java)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        defaultData = ApiData.getInstance().getDefaultData(requireContext())

        settingsData = ApiData.getInstance().getSettingsData(requireContext())

        // Login state comes from the isLoggedIn flag in CMS_SHARED_PREFERENCES, which defaults to
        // false when the flag is absent.
        if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
            loginData = ApiData.getInstance().getLoginData(requireContext())
        }
        binding.addressRoot.setBackgroundColor(
            AMSThemeColorUtils.defaultBackgroundColor.toArgb()
        )
        binding.ivNoInternet.setImageResource(AMSThemeColorUtils.noInternet)
        // Without arguments both fromCartScreen and hideBottomBar keep their false defaults.
        arguments?.let {
            fromCartScreen = it.getBoolean("from_cart_screen")
        }
        arguments?.let {
            hideBottomBar = it.getBoolean("hide_bottom_bar", false)
        }
        // When the caller asked to hide the bottom bar, navigateBack runs at once, before the
        // title bar and content are set up.
        if (hideBottomBar)
            navigateBack(requireContext())

        binding.amsTitleBar.apply {

            if (fromCartScreen)
                setTitleBarStaticHeading(getString(R.string.txt_order_info))
            else
                setTitleBarStaticHeading(getString(R.string.txt_address))
            setLeftButton(AMSTitleBar.LeftButtonType.BACK)
            setTitleBarListener(object : AMSTitleBarListener {
                override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
                    // With a hidden bottom bar, the home state is updated before the back press is
                    // handed to setTitleBar.
                    if (hideBottomBar) {
                        updateHomeState(requireContext())
                    }
                    setTitleBar(leftButton, this@AddressFragment)
                }
            })
        }

        if (fromCartScreen) {
            // The store's checkout fields, stored for the additional information step (its note is
            // the store's order_comments).
            val checkoutFieldsModel = ViewModelProvider(this, ViewModelFactory(CheckoutRepository(remoteDataSource.buildApi(ApiInterface::class.java)), getApplication2()))[CountryStatesViewModel::class.java]
            checkoutFieldsModel.countriesLiveData.observe(viewLifecycleOwner) {
                // Only a successful result is cached. Loading and error values are ignored, so a
                // failed fetch leaves any earlier stored fields in place.
                if (it is Resource.Success<*>) ApiData.getInstance().setCheckoutFields(requireContext(), it.value as CheckoutFieldData?)
            }
            // The fetch is started only when default data carries a checkout-fields URL. Otherwise
            // nothing is loaded and the observer never fires.
            defaultData.api_version_info?.api_ams_wc_get_checkout_fields?.apiUrl?.let { url ->
                checkoutFieldsModel.viewModelScope.launch { checkoutFieldsModel.loadDefaultData(url) }
            }
            // These locals are declared without values. Every branch of the when below assigns all
            // three, which Kotlin requires before they are read. The local showAccountSection
            // hides the field of the same name, so the field is reached through this.
            val enableCheckoutLoginReminder: Boolean
            val enableSignupFromCheckout: Boolean
            val showAccountSection: Boolean

            var enableCheckoutLoginReminderValue = false
            var enableGuestCheckoutValue = false
            var enableSignupFromCheckoutValue = false

            // A missing settings list leaves all three flags false. Only the exact value "yes"
            // counts as enabled, and if an id repeats, the last entry wins.
            defaultData.account_settings.let { accountSettings ->
                accountSettings?.forEach { accountSetting ->
                    when (accountSetting.id) {
                        "woocommerce_enable_checkout_login_reminder" -> {
                            enableCheckoutLoginReminderValue =
                                accountSetting.value == "yes"
                        }

                        "woocommerce_enable_guest_checkout" -> {
                            enableGuestCheckoutValue =
                                accountSetting.value == "yes"
                        }

                        "woocommerce_enable_signup_and_login_from_checkout" -> {
                            enableSignupFromCheckoutValue =
                                accountSetting.value == "yes"
                        }
                    }
                }
            }

            when {
                // Across all eight flag combinations, the table reduces to three rules. Sign-up
                // follows its own setting. The login reminder is on only when guest checkout and
                // sign-up are both enabled. The account section shows only when guest checkout is
                // off and sign-up is on. For example, reminder on, guest off and sign-up on gives
                // reminder false, sign-up true and account section true.
                enableCheckoutLoginReminderValue && enableGuestCheckoutValue && enableSignupFromCheckoutValue -> {
                    enableCheckoutLoginReminder = true
                    enableSignupFromCheckout = true
                    showAccountSection = false
                }

                enableCheckoutLoginReminderValue && enableGuestCheckoutValue && !enableSignupFromCheckoutValue -> {
                    enableCheckoutLoginReminder = false
                    enableSignupFromCheckout = false
                    showAccountSection = false
                }

                !enableCheckoutLoginReminderValue && enableGuestCheckoutValue && enableSignupFromCheckoutValue -> {
                    enableCheckoutLoginReminder = true
                    enableSignupFromCheckout = true
                    showAccountSection = false
                }

                enableCheckoutLoginReminderValue && !enableGuestCheckoutValue && enableSignupFromCheckoutValue -> {
                    enableCheckoutLoginReminder = false
                    enableSignupFromCheckout = true
                    showAccountSection = true
                }

                !enableCheckoutLoginReminderValue && enableGuestCheckoutValue && !enableSignupFromCheckoutValue -> {
                    enableCheckoutLoginReminder = false
                    enableSignupFromCheckout = false
                    showAccountSection = false
                }

                !enableCheckoutLoginReminderValue && !enableGuestCheckoutValue && enableSignupFromCheckoutValue -> {
                    enableCheckoutLoginReminder = false
                    enableSignupFromCheckout = true
                    showAccountSection = true
                }

                else -> {
                    enableCheckoutLoginReminder = false
                    enableSignupFromCheckout = false
                    showAccountSection = false
                }
            }

            // Logged-in users never get the account section in the shared model, whatever the
            // store settings say.
            viewModel3.value.showAccountSection.value = if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
                false
            } else showAccountSection

            // showLogin is true only when the profile toggle setting equals 1. Any other number
            // gives false.
            val showLogin = defaultData.theme?.app_settings?.checkout_settings?.show_update_profile_toggle_on_checkout?.let {
                it == 1
            }!!

            // This block sets the public flags. For example, reminder on and logged out gives a
            // sign-up prompt, with the login section following the sign-up setting. Reminder off
            // and logged in with showLogin shows both the account and login sections.
            if (enableCheckoutLoginReminder || showLogin) {

                val isLoggedIn =
                    requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                        .getBoolean("isLoggedIn", false)

                if (enableCheckoutLoginReminder) {

                    if (isLoggedIn) {
                        showSignupPrompt = false
                        this.showAccountSection = false
                        this.showLoginSection = false

                        // A logged-in user with the profile toggle enabled sees both sections even
                        // though the reminder logic first cleared them.
                        if (showLogin) {
                            this.showAccountSection = true
                            this.showLoginSection = true
                        }
                    } else {
                        showSignupPrompt = true
                        this.showLoginSection = enableSignupFromCheckout
                        this.showAccountSection = false
                    }
                } else {
                    if (isLoggedIn) {
                        showSignupPrompt = false
                        this.showAccountSection = true
                        this.showLoginSection = true
                    } else {
                        showSignupPrompt = false
                        this.showAccountSection = false
                        this.showLoginSection = false
                    }
                }
            } else {
                // With neither the reminder nor the toggle, showLoginSection is not touched here
                // and keeps its earlier value.
                showSignupPrompt = false
                this.showAccountSection = false
            }
        }

        // The profile is fetched only for a logged-in user whose login data was cached. Others
        // rely on the locally stored addresses.
        if (loginData != null) {

            fetchUserProfile()
        }

        // The address forms store what was saved before setting billingUpdate, so the cards are
        // drawn again from the stored data whenever it is set.
        showStoredAddresses()
        viewModel3.value.billingUpdate.observe(viewLifecycleOwner) { showStoredAddresses() }


        // The dialog is opened on LOADING and found again on SUCCESS through the shared tag
        // "verify_otp". If no dialog with that tag exists on success, nothing happens.
        viewModel3.value.saveResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.LOADING -> {
                    // Both dialog actions run in the view lifecycle's coroutine scope rather than
                    // directly inside the observer callback.
                    lifecycleScope.launch {
                        VerifyOtpFragment.Companion.newInstance(
                            savedBilling!!,
                            savedShipping,
                            "otherScreen"
                        ).show(requireActivity().supportFragmentManager, "verify_otp")
                    }
                }

                Result.Status.SUCCESS -> {

                    val fragment =
                        requireActivity().supportFragmentManager.findFragmentByTag("verify_otp") as? VerifyOtpFragment
                    lifecycleScope.launch {
                        fragment?.setOtp()
                    }
                }

                Result.Status.ERROR -> {
                    Log.e("FAILedd", result.toString())
                }
            }

        }
        // Without cached settings, the country lists and the shipping-disabled flag are not
        // written at all, and whatever ApiData already holds stays.
        if (settingsData != null) {
            val checkOutBillingCountries =
                ApiData.getInstance().getAllCountries(requireContext()) as ArrayList<CountryDataItem>

            val allowedCountriesSetting = settingsData!!.filter {
                it.id == "woocommerce_allowed_countries"
            }

            // With no allowed-countries setting, billing gets every country. For example,
            // "specific" with a list of two codes keeps only the countries whose code is in that
            // list.
            val checkOutBillingCountries2 = if (!allowedCountriesSetting.isNullOrEmpty()) {
                val setting = allowedCountriesSetting.first().value.toString()

                when (setting) {
                    "all" -> {
                        checkOutBillingCountries
                    }

                    "specific" -> {
                        val countrySetting = settingsData!!.filter {
                            it.id == "woocommerce_specific_allowed_countries"

                        }

                        var singleCountry = ""
                        var mutableList = ArrayList<Any?>()

                        // If the setting is missing, or its value is neither a String nor an
                        // ArrayList, both defaults stay and the filter below runs on the
                        // single-country default.
                        if (!countrySetting.isNullOrEmpty()) {

                            val value = countrySetting.first().value

                            when (value) {
                                is String -> {
                                    singleCountry = value
                                }

                                is ArrayList<*> -> {
                                    mutableList = value as ArrayList<Any?>
                                }
                            }
                        }

                        // A non-empty list takes priority. Only when it is empty does the
                        // single-country value decide.
                        if (mutableList.isNotEmpty()) {
                            // Multiple countries case
                            checkOutBillingCountries.filter {
                                mutableList.contains(it.code)
                            }
                        } else {
                            // Single country case
                            checkOutBillingCountries.filter {
                                it.code == singleCountry
                            }
                        }
                    }


                    "all_except" -> {
                        val excludedCountriesSetting = settingsData!!.filter {
                            it.id == "woocommerce_all_except_countries"
                        }

                        var singleExcludedCountry = ""
                        var multipleExcludedCountries = ArrayList<String>()

                        if (!excludedCountriesSetting.isNullOrEmpty()) {
                            val value = excludedCountriesSetting.first().value

                            when (value) {
                                is String -> {
                                    // Handle case where the excluded country is a single value
                                    singleExcludedCountry = value
                                }

                                is List<*> -> {
                                    // Handle case where multiple excluded countries exist
                                    multipleExcludedCountries = value as ArrayList<String>
                                }
                            }

                            // Excluded countries are removed from a copy of the full country list
                            val remainingCountries = ArrayList(checkOutBillingCountries)
                            // Each excluded code removes every country with that code. For
                            // example, excluding two codes from a list of 250 leaves 248 when each
                            // code appears once.
                            if (multipleExcludedCountries.isNotEmpty()) {
                                // If multiple countries are set, exclude those countries
                                for (excludedCountry in multipleExcludedCountries) {
                                    remainingCountries.removeAll {
                                        it.code == excludedCountry
                                    }
                                }
                            } else {
                                // If a single country is set, exclude that country
                                remainingCountries.removeAll {
                                    it.code == singleExcludedCountry
                                }
                            }
                            remainingCountries
                        } else {
                            // An all_except setting without an exclusion entry gives an empty
                            // billing list. So does an unknown value of the allowed-countries
                            // setting.
                            ArrayList<CountryDataItem>()
                        }
                    }

                    else -> {

                        ArrayList<CountryDataItem>()
                    }
                }
            } else {
                checkOutBillingCountries
            }

            ApiData.getInstance().setBillingCountries(
                requireContext(),
                checkOutBillingCountries2
            )

            val shipToCountriesSetting = settingsData!!.filter {
                it.id == "woocommerce_ship_to_countries"
            }
            // Only the "disabled" value sets this flag. Every other case, including a missing
            // setting, stores false.
            var shippingDisabled = false

            val checkOutShippingCountries2 = if (shipToCountriesSetting.isNotEmpty()) {

                val shippingSetting = shipToCountriesSetting.first().value

                // "all" and "specific" start from the full country list, not the filtered billing
                // list. An unknown value or a missing setting falls back to the billing list.
                when (shippingSetting) {
                    "all" -> {
                        // Shipping "all" uses the full country list rather than the filtered
                        // billing list.
                        checkOutBillingCountries
                    }

                    "disabled" -> {
                        shippingDisabled = true
                        ArrayList<CountryDataItem>()
                    }

                    "specific" -> {
                        val countrySetting =
                            settingsData!!.filter { it.id == "woocommerce_specific_ship_to_countries" }

                        var singleCountry = ""
                        var mutableList = ArrayList<String>()

                        // The specific case mirrors billing: an ArrayList of codes filters the
                        // full list by membership, and a single String keeps only the country with
                        // that code.
                        if (countrySetting.isNotEmpty() == true) {

                            when (val value = countrySetting.first().value) {

                                is String -> {
                                    singleCountry = value
                                }

                                is ArrayList<*> -> {
                                    mutableList =
                                        countrySetting.first().value as ArrayList<String>
                                }
                            }
                        }

                        if (mutableList.isNotEmpty()) {

                            checkOutBillingCountries.filter {
                                mutableList.contains(it.code)
                            }
                        } else {

                            checkOutBillingCountries.filter {
                                it.code == singleCountry
                            }
                        }
                    }


                    else -> {
                        checkOutBillingCountries2
                    }
                }
            } else {

                checkOutBillingCountries2
            }

            // The flag is stored before the shipping list, so both are in ApiData once this block
            // ends.
            ApiData.getInstance().setShippingDisabled(shippingDisabled)

            ApiData.getInstance().setShippingCountries(
                requireContext(),
                checkOutShippingCountries2
            )


        }

        // Cards are drawn again only when the fetched profile has a shipping address. The billing
        // address passed along may still be null. Non-success results are ignored.
        viewModel.billing.observe(viewLifecycleOwner) { response ->
            val profile = (response as? Resource.Success<*>)?.value as? UserProfileData
            val billing = profile?.billing
            val shipping = profile?.shipping

            if (shipping != null) {

                // The fetched addresses are kept so the OTP dialog opened on a loading save gets
                // the latest data.
                savedBilling = billing
                savedShipping = shipping

                setAddressContent(billing, shipping)

            }

        }

        viewModel3.value.countriesResult.observe(viewLifecycleOwner) {
            // The field is untyped, so the posted value is logged as it is.
            Log.e("resultdataCountries:", it.toString())
        }

        viewModel3.value.statesResult.observe(viewLifecycleOwner) {
            Log.e("resultdata:", it.toString())
        }
        // Offline, onRelease swaps the content for the no-internet image. Observers stay
        // registered and can redraw later.
        if (!ShopUtils.isNetworkAvailable(requireContext())) {
            onRelease()
        }

    }

    /**
     * The cached profile comes first. Without one, a logged-out user gets the locally stored
     * addresses, falling back per address to the saved fields. For example, a local billing
     * address with no local shipping uses savedShipping.
     */
    private fun showStoredAddresses() {
        val userProfileData = ApiData.getInstance().getUserProfileData(requireContext())

        if (userProfileData == null) {
            if (!requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES",
                    Context.MODE_PRIVATE
                ).getBoolean("isLoggedIn", false)
            ) {
                val billing = ApiData.getInstance().getLocalBillingData(requireContext())
                val shipping = ApiData.getInstance().getLocalShippingData(requireContext())

                setAddressContent(billing ?: savedBilling, shipping ?: savedShipping)
            } else {
                // userProfileData is null in this branch, so both saved fields become null and the
                // cards are drawn with no addresses.
                savedBilling = userProfileData?.billing
                savedShipping = userProfileData?.shipping
                setAddressContent(userProfileData?.billing, userProfileData?.shipping)
            }
        } else {
            savedBilling = userProfileData.billing
            savedShipping = userProfileData.shipping
            setAddressContent(userProfileData.billing, userProfileData.shipping)
        }
    }

    /**
     * The authorization value joins token type and access token with one space, for example
     * "Bearer" and "xyz" give "Bearer xyz". The profile URL from default data must be present.
     */
    private fun fetchUserProfile() {
        loginData?.let { loginData ->
            viewModel.homeScreenFetchAndClear(
                defaultData.api_version_info?.api_ams_wc_get_user_profile?.apiUrl!!,
                "${loginData.token_type} ${loginData.access_token}"
            )
        }
    }

    /**
     * Each call replaces the whole Compose content, so the most recent call decides what the cards
     * show.
     */
    fun setAddressContent(
        billing: Billing?,
        shipping: Shipping?
    ) {
        binding.amsComposeView.setContent {

            // The fragment itself is passed in, so the content can read the public flags and the
            // saved addresses.
            AddressContentLambda(this, billing, shipping).Content()


        }
    }

    /**
     * The host activity must be a HomeActivity, or this cast throws when the fragment becomes
     * visible again.
     */
    override fun onVisibleAgain() {
        super.onVisibleAgain()
        (requireActivity() as HomeActivity).updateBottomBarVisibility()
    }


    override fun getViewModelClass(): Class<DetailViewModel> {
        return DetailViewModel::class.java
    }

    /**
     * Reverses onRelease and fetches the profile again. The fetch does nothing without login data.
     */
    override fun onInitialize() {
        binding.ivNoInternet.visibility = View.GONE
        binding.amsComposeView.visibility = View.VISIBLE
        fetchUserProfile()
    }

    /**
     * Hides the Compose content and shows only the no-internet image.
     */
    override fun onRelease() {
        binding.ivNoInternet.visibility = View.VISIBLE
        binding.amsComposeView.visibility = View.GONE
    }

    /**
     * The home state is updated after navigation only for screens opened with the bottom bar
     * hidden, matching the back-button handling.
     */
    override fun onAfterNavigation() {
        if (hideBottomBar) {
            updateHomeState(requireContext())
        }
    }
}
