/*
 * Collects a billing address: onViewCreated reads navigation flags from the arguments, loads
 * stored defaults, settings, login and country data from ApiData, wires the title bar, observes
 * the view model's detailLiveData and hands the body to a Compose view. Saving goes either through
 * updateUserProfile, which gives the view model a URL, token and body, or through
 * saveBillingDetails, which writes locally. Both end in the same three-way choice: with
 * isEditAddress, flag billingUpdate and remove this fragment; with shipping disabled, keep
 * shipping too and open AddressFragment; otherwise open ShippingDetailsFragment. from_cart_screen
 * is forwarded to whichever screen opens.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentBillingDetailsComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.Resource
import app.obrilix.android.network.Result
import app.obrilix.android.network.models.countries.CountryDataItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.obrilix.android.ui.activities.HomeActivity
import base.BaseFragment
import com.google.gson.Gson
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import api.requests.BillingRepository
import app.viewmodels.CheckoutAddressViewModel
import viewmodels.UserProfileViewModel

class BillingDetailsFragment :
    BaseFragment<UserProfileViewModel, FragmentBillingDetailsComposeBinding, BillingRepository>() {

    /**
     * Assigned in onViewCreated; updateUserProfile reads its api_version_info URL, so calling that
     * before the view exists throws on this lateinit.
     */
    lateinit var defaultData: DefaultData
    var settingsData: SettingsData? = null
    /**
     * Null when there is no stored login; then updateUserProfile does nothing and a successful
     * result only switches visibility, with no storing or navigation.
     */
    private var loginData: LoginData? = null
    /**
     * Filled in onViewCreated by casting the stored country list to ArrayList, so reads before
     * then throw.
     */
    lateinit var mainCountriesList: ArrayList<CountryDataItem>
    /**
     * Navigation flags, all false unless the arguments carry them; fromCartScreen is passed on to
     * the next screen, and isEditAddress is checked before the shipping-disabled branch.
     */
    var fromCartScreen = false
    var hideBottomBar = false
    private var updateProfileInCheckout = false
    var radioDefaultSelection = false
    var isEditAddress = false

    /**
     * Activity-scoped so the screen that opened this one can observe billingUpdate after this
     * fragment is removed; its handlers read the Lazy itself.
     */
    val checkoutAddressViewModel = activityViewModels<CheckoutAddressViewModel>()
    /**
     * Resolved on first use through the Lazy above, which needs the fragment attached to its
     * activity.
     */
    val addressViewModel by checkoutAddressViewModel
    /**
     * Theme colors are read once, when the fragment instance is constructed; altBackgroundColor
     * comes from the same getter as backgroundColor.
     */
    val backgroundColor = AMSThemeColorUtils.getEPBackgroundColor()
    val borderColor = AMSThemeColorUtils.getEPBorderColor()
    val primaryColor = AMSThemeColorUtils.getEPPrimaryColor()
    @get:JvmName("getSecondaryColor") val secondaryColor = AMSThemeColorUtils.getEPSecondaryColor()
    val cursorColor = AMSThemeColorUtils.getCursorColor()
    val altBackgroundColor = AMSThemeColorUtils.getEPBackgroundColor()
    val lineColor = AMSThemeColorUtils.getEPLineColor()
    val dropBackColor = AMSThemeColorUtils.getEPDropBackColor()

    override fun getViewModelClass() = UserProfileViewModel::class.java

    /**
     * Builds a new repository around the ApiInterface that remoteDataSource creates, each time the
     * base class asks.
     */
    override fun getRepository(): BillingRepository = BillingRepository(
        remoteDataSource.buildApi(ApiInterface::class.java)
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentBillingDetailsComposeBinding.inflate(inflater, container, false)

    override fun getApplication2(): Application = requireActivity().application

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key yields false, and with no arguments at all every flag keeps its false
        // default.
        arguments?.let {
            fromCartScreen = it.getBoolean("from_cart_screen")
            hideBottomBar = it.getBoolean("hide_bottom_bar", false)
            updateProfileInCheckout = it.getBoolean("update_profile_in_checkout")
            radioDefaultSelection = it.getBoolean("radio_default_selection")
            isEditAddress = it.getBoolean("is_edit_address")
        }

        navigateBack(requireContext())
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        settingsData = ApiData.getInstance().getSettingsData(requireContext())
        loginData = ApiData.getInstance().getLoginData(requireContext())

        // The back button's click calls setTitleBar with this fragment as the second argument.
        binding.amsTitleBar.apply {
            setLeftButton(AMSTitleBar.LeftButtonType.BACK)
            setTitleBarStaticHeading(getString(R.string.billing_details_c))
            setTitleBarListener(object : AMSTitleBarListener {
                override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
                    setTitleBar(leftButton, this@BillingDetailsFragment)
                }
            })
        }
        mainCountriesList = ApiData.getInstance().getAllCountries(requireContext()) as ArrayList<CountryDataItem>

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; each branch
        // sets the progress bar, the content and the offline image.
        getViewModel().detailLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Success<*> -> {
                    // Success is expected to carry UserProfileData; any other value type throws
                    // ClassCastException here.
                    val data = result.value as UserProfileData
                    binding.progressBar.visibility = View.GONE
                    binding.amsComposeView.visibility = View.VISIBLE
                    binding.ivNoInternet.visibility = View.GONE
                    loginData?.also {
                        // The whole profile is saved to ApiData as Gson JSON before any navigation
                        // branch runs.
                        ApiData.getInstance().setUserProfileData(requireContext(), Gson().toJson(data))
                        if (isEditAddress) {
                            addressViewModel.billingUpdate.value = true
                            (requireActivity() as HomeActivity).removeFragment(this@BillingDetailsFragment)
                        } else if (ApiData.getInstance().getIsShippingDisabled()) {
                            data.billing?.also { billing ->
                                ApiData.getInstance()
                                    .storeLocalBillingData(requireContext(), billing)
                            }
                            data.shipping?.also { shipping ->
                                ApiData.getInstance()
                                    .storeLocalShippingData(
                                        requireContext(),
                                        shipping
                                    )
                            }
                            val fragment = AddressFragment()
                            val bundle = Bundle().apply {
                                putBoolean("from_cart_screen", fromCartScreen)
                            }
                            fragment.arguments = bundle
                            openFragment(fragment)
                        } else {
                            // Normal path: only billing is stored, and the shipping form opens
                            // next.
                            data.billing?.also { billing ->
                                ApiData.getInstance().storeLocalBillingData(requireContext(), billing)
                            }
                            val fragment = ShippingDetailsFragment()
                            val bundle = Bundle().apply {
                                putBoolean("from_cart_screen", fromCartScreen)
                            }
                            fragment.arguments = bundle
                            openFragment(fragment)
                        }
                    }
                }

                is Resource.Failure -> {
                    // Failure hides both progress and content and shows the offline image, so the
                    // form stays hidden until onNetworkAvailable restores it.
                    binding.progressBar.visibility = View.GONE
                    binding.amsComposeView.visibility = View.GONE

                    binding.ivNoInternet.visibility = View.VISIBLE
                }

                is Result.NoInternet -> {
                    // Unlike Failure, NoInternet leaves the Compose content's visibility
                    // unchanged.
                    binding.progressBar.visibility = View.GONE

                    binding.ivNoInternet.visibility = View.VISIBLE
                }

                is Result.Loading -> {
                    // isLoading true shows only the spinner; false swaps back to the content.
                    if (result.isLoading) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.amsComposeView.visibility = View.GONE
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.amsComposeView.visibility = View.VISIBLE
                    }
                }

                is Result.Null -> {}
            }
        }

        binding.amsComposeView.setContent {
            //displaying billing details; the save button runs BillingSubmitAction, which picks
            // updateUserProfile or saveBillingDetails
            BillingDetailsContentLambda(this@BillingDetailsFragment).displayUi()
        }
    }

    /**
     * Acts only when loginData is present. The token is the type and access token joined by a
     * space, e.g. token_type Bearer and access_token abc give "Bearer abc". The URL is taken from
     * defaultData with !!, so a missing api_ams_wc_get_user_profile entry throws
     * NullPointerException. The progress bar shown here is hidden again by the detailLiveData
     * observer's branches.
     */
    fun updateUserProfile(
        billing: Billing, first: String?, lastName: String?, company: String?, country: String?,
        streetName: String?, streetName2: String?, city: String?, stateRegion: String?, postalCode: String?
    ) {
        loginData?.also { loginData ->
            binding.progressBar.visibility = View.VISIBLE
            val url =
                defaultData.api_version_info?.api_ams_wc_get_user_profile?.apiUrl!!
            val authToken = "${loginData.token_type} ${loginData.access_token}"
            // The body always has billing; shipping is added only when shipping is disabled, built
            // from the form fields rather than from the billing object.
            val map: HashMap<String, Any> = HashMap()
            map["billing"] = billing
            if (ApiData.getInstance().getIsShippingDisabled()) {
                // Arguments follow Shipping's constructor order, not this method's parameter
                // order: street lines, city, company, country, names, postal code, state.
                val shipping = Shipping(
                    streetName, streetName2, city, company, country,
                    first, lastName, postalCode, stateRegion
                )
                map["shipping"] = shipping
            }
            getViewModel().updateUserProfile(url, authToken, map)
        }
    }

    //update in shared data and open shipping view
    fun saveBillingDetails(
        billing: Billing, first: String?, lastName: String?, company: String?, country: String?,
        streetName: String?, streetName2: String?, city: String?, stateRegion: String?, postalCode: String?
    ) {
        // No network call: billing is stored first on every path, then the same three-way choice
        // as the success observer runs, except that shipping is built from the form fields instead
        // of a server response.
        ApiData.getInstance().storeLocalBillingData(requireContext(), billing)
        if (isEditAddress) {
            addressViewModel.billingUpdate.value = true
            (requireActivity() as HomeActivity).removeFragment(this@BillingDetailsFragment)
        } else if (ApiData.getInstance().getIsShippingDisabled()) {
            val shipping = Shipping(
                streetName, streetName2, city, company, country,
                first, lastName, postalCode, stateRegion
            )
            ApiData.getInstance().storeLocalShippingData(requireContext(), shipping)
            val fragment = AddressFragment()
            val bundle = Bundle().apply {
                putBoolean("from_cart_screen", fromCartScreen)
            }
            fragment.arguments = bundle
            openFragment(fragment)
        } else {
            val fragment = ShippingDetailsFragment()
            val bundle = Bundle().apply {
                putBoolean("from_cart_screen", fromCartScreen)
            }
            fragment.arguments = bundle
            openFragment(fragment)
        }
    }

    /**
     * Restores the form and hides the offline image; the progress bar is left as it was.
     */
    override fun onNetworkAvailable() {
        binding.ivNoInternet.visibility = View.GONE
        binding.amsComposeView.visibility = View.VISIBLE
    }

    /**
     * Counterpart of onNetworkAvailable: hides the form behind the offline image, again leaving
     * the progress bar untouched.
     */
    override fun onRelease() {
        binding.ivNoInternet.visibility = View.VISIBLE
        binding.amsComposeView.visibility = View.GONE
    }

    /**
     * Calls updateHomeState only when the arguments set hide_bottom_bar; otherwise nothing happens
     * after navigation.
     */
    override fun onAfterNavigation() {
        if (hideBottomBar) {
            updateHomeState(requireContext())
        }
    }

}
