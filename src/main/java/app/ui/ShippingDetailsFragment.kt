/*
 * Shows a shipping-address form, built in Compose inside a view-based fragment, and turns what the
 * user enters into a Shipping record. onViewCreated must run first: it caches the default, login
 * and country data and reads the bundle flags that every later step depends on. On save,
 * resolveShippingDetails maps typed country and state names to codes, or copies billing data when
 * no country list was loaded. It then either sends the record to the user profile through the view
 * model or stores it locally and navigates on. Profile results come back through shippingLiveData
 * to ShippingResultHandler, and the base-class overrides supply the binding, repository and view
 * model.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.ui.graphics.toArgb
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.observers.ActionTask
import app.theme.ThemeColors
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.obrilix.android.R
import base.BaseFragment
import app.obrilix.android.databinding.FragmentShippingDetailsComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.countries.CountryDataItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.network.models.userProfile.Shipping
import app.obrilix.android.ui.activities.HomeActivity
import app.viewmodels.CheckoutAddressViewModel
import app.obrilix.android.network.Resource
import app.viewmodels.ShippingViewModel
import api.requests.ShippingRepository
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.TitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import io.sentry.android.core.SentryLogcatAdapter

class ShippingDetailsFragment :
    BaseFragment<ShippingViewModel, FragmentShippingDetailsComposeBinding, ShippingRepository>() {


    /**
     * Assigned in onViewCreated; saveShippingDetails reads the profile-update API URL from it, so
     * it must not be called before the view exists.
     */
    private lateinit var defaultData: DefaultData
    /**
     * Null means a guest. This decides whether the form starts from the profile or the local
     * address, and whether saveShippingDetails sends anything.
     */
    private var loginData: LoginData? = null
    /**
     * All countries with their states; resolveShippingDetails matches typed names against this
     * list to get codes.
     */
    private lateinit var mainCountriesList: ArrayList<CountryDataItem>
    /**
     * Chooses the branch in resolveShippingDetails and is forwarded to AddressFragment when
     * storeAndNavigate opens it.
     */
    private var fromCartScreen = false
    /**
     * Read by onAfterNavigation to decide whether to call updateHomeState.
     */
    var hideBottomBar = false
    /**
     * Only resolveShippingDetails assigns it; the isInitialized check there tells whether any
     * address could be built.
     */
    private lateinit var shippingDetails: Shipping
    var countriesReady = false
    private var updateProfileInCheckout = false
    /**
     * Seeds the form's default toggle, and on the cart path decides between a profile save and a
     * local store.
     */
    var radioDefaultSelection = false
    /**
     * Shows the default toggle and makes storeAndNavigate close this screen instead of opening
     * AddressFragment.
     */
    var isEditAddress = false

    /**
     * Scoped to the activity, so the statesResult value set in storeAndNavigate is visible to
     * other fragments in the same activity.
     */
    val checkoutAddressViewModel: CheckoutAddressViewModel by activityViewModels()

    /**
     * Theme colors are read once, when the fragment instance is created. backgroundColor paints
     * the root view and pageBackgroundColor the Compose column, both from the same getter.
     */
    val backgroundColor = AMSThemeColorUtils.getEPBackgroundColor()
    val borderColor = AMSThemeColorUtils.getEPBorderColor()
    val primaryColor = AMSThemeColorUtils.getEPPrimaryColor()
    @get:JvmName("getSecondaryColor") val secondaryColor = AMSThemeColorUtils.getEPSecondaryColor()
    val cursorColor = AMSThemeColorUtils.getEPCursorColor()
    val pageBackgroundColor = AMSThemeColorUtils.getEPBackgroundColor()
    val lineColor = AMSThemeColorUtils.getEPLineColor()
    val dropBackColor = AMSThemeColorUtils.getEPDropBackColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached here because the composable, the save path and the profile call all read these
        // fields later.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        loginData = ApiData.getInstance().getLoginData(requireContext())
        ApiData.getInstance().getSettingsData(requireContext())

        /*Bundle*/
        arguments?.let {
            // Keys missing from the bundle read as false, so a fragment opened without arguments
            // acts as a non-cart, non-edit screen.
            fromCartScreen = it.getBoolean("from_cart_screen")
            hideBottomBar = it.getBoolean("hide_bottom_bar", false)
            updateProfileInCheckout = it.getBoolean("update_profile_in_checkout")
            radioDefaultSelection = it.getBoolean("radio_default_selection")
            isEditAddress = it.getBoolean("is_edit_address")
        }
        
        navigateBack(requireContext())
        // The theme color is a Compose Color, so it is converted to an ARGB int for the View API.
        binding.shippingRoot.setBackgroundColor(backgroundColor.toArgb())

        binding.amsTitleBar.apply {
            setLeftButton(AMSTitleBar.LeftButtonType.BACK)
            setTitleBarStaticHeading(getString(R.string.shipping_details))
            setTitleBarListener(object : TitleBarListener {
                override fun onLeftMenuClick(imgView: ImageView) {
                    super.onLeftMenuClick(imgView)
                    // Goes through the dispatcher, so the title-bar back button follows the same
                    // path as the system back action.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            })
        }

        // The cast requires the stored list to be an ArrayList.
        mainCountriesList = ApiData.getInstance().getAllCountries(requireContext()) as ArrayList<CountryDataItem>
        // The typed country is matched against these; without them the form falls back to billing.
        countriesReady = mainCountriesList.isNotEmpty()



        // Bound to viewLifecycleOwner, so results stop arriving once this view is destroyed.
        getViewModel().shippingLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {

                // The saved profile: stored, and the screen closes (ShippingResultHandler).
                is Resource.Success<*> -> {
                    // Marks the countries as ready after a successful profile save, so the next
                    // resolveShippingDetails call uses the typed values.
                    countriesReady = true
                    ShippingResultHandler(this, 0)(it)
                }

                is Resource.Failure -> ShippingResultHandler(this, 0)(it)
            }
        })


        binding.amsComposeView.setContent {
            // The form's save button runs AddressSubmitAction, which validates the fields and
            // hands them to resolveShippingDetails.
            ShippingDetailsComposable()
        }


    }

    /**
     * The shipping address form. Fields start from the signed-in customer's shipping address (a
     * guest's from the locally stored one), as the view model's shipping getters read them; the
     * country and the state are picked from menus built from the shipping countries (a country
     * choice clears the state), and the "set as default" toggle appears only when editing.
     */
    @Composable
    fun ShippingDetailsComposable() {
        // Read once while this composable stays in composition: the profile's shipping address for
        // a signed-in user, otherwise the locally stored one.
        val saved = remember {
            if (loginData != null) ApiData.getInstance().getUserProfileData(requireContext())?.shipping
            else ApiData.getInstance().getLocalShippingData(requireContext())
        }
        // The menu offers shipping countries, while resolveShippingDetails matches against the
        // full list from getAllCountries.
        val countries = remember { ApiData.getInstance().getAllShippingCountries(requireContext()) }
        // Matches the saved country code case-insensitively, so a saved "us" finds an entry with
        // code "US"; it is null when nothing matches.
        val savedCountry = countries.firstOrNull { it.code.equals(saved?.country, true) }
        val firstName = remember { mutableStateOf(saved?.first_name.orEmpty()) }
        val lastName = remember { mutableStateOf(saved?.last_name.orEmpty()) }
        val company = remember { mutableStateOf(saved?.company.orEmpty()) }
        // Shows the country's name when the saved code matched, otherwise the raw saved value.
        val country = remember { mutableStateOf(savedCountry?.name ?: saved?.country.orEmpty()) }
        val streetAddress = remember { mutableStateOf(saved?.address_1.orEmpty()) }
        val streetAddress2 = remember { mutableStateOf(saved?.address_2.orEmpty()) }
        val city = remember { mutableStateOf(saved?.city.orEmpty()) }
        val state = remember {
            // Same lookup for the state, but only within the matched country's states, so with no
            // matched country the saved state text is shown as stored.
            mutableStateOf(savedCountry?.states?.firstOrNull { it.code.equals(saved?.state, true) }?.name ?: saved?.state.orEmpty())
        }
        val postCode = remember { mutableStateOf(saved?.postcode.orEmpty()) }
        val countryExpanded = remember { mutableStateOf(false) }
        val stateExpanded = remember { mutableStateOf<Boolean?>(false) }
        // Computed once; an empty list leaves the country field as free text.
        val countryNames = remember { ArrayList(countries.map { it.name }) }
        // Keyed on country.value, so it is recomputed whenever the country text changes, including
        // typing. A name that matches no shipping country gives an empty list and hides the state
        // menu's tap overlay.
        val stateNames = remember(country.value) {
            mutableStateOf(countries.firstOrNull { it.name.equals(country.value, true) }?.states?.map { it.name } ?: emptyList())
        }
        // Local copy for the toggle; the image below follows this state.
        val defaultRadio = remember { mutableStateOf(radioDefaultSelection) }

        Column(
            modifier = Modifier
                .background(pageBackgroundColor)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            ShippingTextField(R.string.first_name_txt, firstName)
            ShippingTextField(R.string.last_name_txt, lastName)
            ShippingTextField(R.string.company_txt, company)
            Box {
                ShippingTextField(R.string.Label_country, country)
                // With no shipping countries the field stays free text; otherwise a tap opens
                // the menu.
                if (countryNames.isNotEmpty()) {
                    // Drawn after the field and sized to it, so it sits on top and takes the tap
                    // that would otherwise focus the text field.
                    Box(modifier = Modifier.matchParentSize().clickable { countryExpanded.value = true })
                }
                DropdownMenu(
                    expanded = countryExpanded.value,
                    onDismissRequest = { countryExpanded.value = false },
                    modifier = Modifier.requiredSizeIn(maxHeight = 500.dp).background(dropBackColor)
                ) {
                    // The state holder is passed in too, so picking a country can clear the state.
                    ShippingMenuContent(countryNames, this@ShippingDetailsFragment, country, countryExpanded, state)
                }
            }
            ShippingTextField(R.string.street_address_txt, streetAddress)
            ShippingTextField(R.string.hint_apartment_txt, streetAddress2)
            ShippingTextField(R.string.state_city_text, city)
            Box {
                ShippingTextField(R.string.select_state_txt, state)
                // The state menu opens only when the current country text names a shipping country
                // that has states.
                if (stateNames.value.isNotEmpty()) {
                    Box(modifier = Modifier.matchParentSize().clickable { stateExpanded.value = true })
                }
                DropdownMenu(
                    expanded = stateExpanded.value == true,
                    onDismissRequest = { stateExpanded.value = false },
                    modifier = Modifier.requiredSizeIn(maxHeight = 500.dp).background(dropBackColor),
                    content = DropdownMenuContent(stateNames, this@ShippingDetailsFragment, state, stateExpanded)
                )
            }
            ShippingTextField(R.string.txt_postcode_zip, postCode)

            if (isEditAddress) {
                // The toggle row exists only in edit mode; taps go to ActionTask with
                // defaultRadio.
                Row(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .clickable(onClick = ActionTask(8, this@ShippingDetailsFragment, defaultRadio)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Picks the checked or unchecked theme icon from defaultRadio on each
                    // recomposition.
                    Image(
                        painter = painterResource(
                            if (defaultRadio.value) AMSThemeColorUtils.getDefaultCheckTickInt()
                            else AMSThemeColorUtils.getDefaultUnCheckInt()
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                    Text(
                        text = translated(R.string.txt_set_as_default),
                        modifier = Modifier.padding(start = 6.dp),
                        color = primaryColor,
                        fontSize = 14.sp,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    )
                }
            }

            // Address line 2 goes in AddressSubmitAction's last slot, which it passes on as
            // resolveShippingDetails' streetAddress2.
            Box(
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .fillMaxWidth()
                    .background(
                        AMSComposeViewUtils.getComposeBackgroundColor(AMSColorUtils.getButtonBackgroundColor()),
                        AMSIconUtils.getButtonShape()
                    )
                    .clip(AMSIconUtils.getButtonShape())
                    .clickable(
                        onClick = AddressSubmitAction(
                            this@ShippingDetailsFragment, firstName, lastName, country,
                            streetAddress, city, state, postCode, company, streetAddress2
                        )
                    )
            ) {
                Text(
                    text = translated(R.string.txt_save_changes),
                    modifier = Modifier.align(Alignment.Center).padding(12.3.dp),
                    fontSize = 16.sp,
                    color = AMSThemeColorUtils.getEPButtonTextColor(ThemeColors.getButtonTextColor().colorList?.get(0)),
                    fontFamily = AMSFontUtils.getCurrentParagraphFont()
                )
            }
        }
    }

    /** The bundled string, replaced by its translation once the language model returns it. */
    @Composable
    private fun translated(resId: Int): String {
        // Starts as the bundled string, so a label is visible before any translation arrives.
        val text = remember { mutableStateOf(getString(resId)) }
        // Keyed on resId, so the download runs once per string while this call stays composed; the
        // callback swaps in the translated text.
        LaunchedEffect(resId) {
            AMSLanguageUtils.downloadLanguageStaticModel(getString(resId)) { text.value = it }
        }
        return text.value
    }

    /** One single-line field of the form, drawn like the billing form's fields. */
    @Composable
    private fun ShippingTextField(label: Int, value: MutableState<String>) {
        // Every keystroke writes straight into the caller's MutableState, which is what the submit
        // action later reads.
        TextField(
            value = value.value,
            onValueChange = { value.value = it },
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(5.dp))
                .height(52.dp),
            textStyle = TextStyle(
                color = primaryColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
            ),
            label = { Text(text = translated(label)) },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = cursorColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedLabelColor = secondaryColor
            )
        )
    }

    /*Make Api Call*/
    private fun saveShippingDetails() {

        // A local copy lets the null check smart-cast the mutable property. With no login nothing
        // is sent, and the progress bar stays hidden.
        val loginData = loginData
        if (loginData != null) {
            // The progress bar is shown here; ShippingResultHandler hides it when the result comes.
            binding.progressBar.visibility = View.VISIBLE
            // The token joins type and value with a space, so token_type "Bearer" and access_token
            // "abc" give "Bearer abc". A missing profile API URL in the default data throws here.
            getViewModel().updateUserProfile(
                apiUrl = defaultData.api_version_info?.api_ams_wc_get_user_profile?.apiUrl!!,
                token = "${loginData.token_type} ${loginData.access_token}",
                data = hashMapOf("shipping" to shippingDetails)
            )
        }
    }

    /**
     * Saves the shipping address locally, then makes sure local billing data exists before leaving
     * this screen.
     */
    private fun storeAndNavigate() {
        //storing local shipping data.
        ApiData.getInstance().storeLocalShippingData(requireContext(), shippingDetails)
        // Local billing is copied from the profile only when none is stored yet, so an existing
        // local billing address is never overwritten here.
        if (ApiData.getInstance().getLocalBillingData(requireContext()) == null) {
            ApiData.getInstance().getUserProfileData(requireContext())?.billing?.let {
                ApiData.getInstance().storeLocalBillingData(requireContext(), it)
            }
        }



        // Edit mode signals the shared view model and removes this fragment. Otherwise
        // AddressFragment opens with the same from_cart_screen flag.
        if (isEditAddress) {
            checkoutAddressViewModel.statesResult.value = true
            (requireActivity() as HomeActivity).removeFragment(this)
        } else {
            val fragment = AddressFragment()
            val bundle = Bundle()
            bundle.putBoolean("from_cart_screen", fromCartScreen)

            fragment.arguments = bundle
            openFragment(fragment)
        }
    }

    /**
     * Receives the form values as plain strings, builds shippingDetails, then chooses between a
     * profile save and a local store.
     */
    fun resolveShippingDetails(
        firstName: String,
        lastName: String,
        company: String,
        country: String,
        streetAddress: String,
        streetAddress2: String,
        city: String,
        state: String,
        postCode: String
    ) {

        // Without the countries (countriesReady false), the typed form values are ignored and
        // shipping is built from saved billing data instead.
        if (countriesReady) {
            // Takes the first country whose name matches case-insensitively, so a typed "canada"
            // matches an entry named "Canada".
            val matchedCountry = mainCountriesList
                .filter { it.name.equals(country, ignoreCase = true) }
                .let { if (it.isNotEmpty()) it.first() else null }

            // An unmatched name is sent as typed in the country code slot.
            val countryCode = if (matchedCountry != null) matchedCountry.code else country

            val matchedState = matchedCountry?.states
                ?.filter { it.name.equals(state, ignoreCase = true) }
                ?.let { if (it.isNotEmpty()) it.first() else null }

            // States are looked up only inside the matched country. If a country named Canada
            // holds a state named Ontario with code ON, typing "ontario" stores "ON"; an unmatched
            // state keeps the typed text.
            val stateCode = if (matchedState != null) matchedState.code else state

            shippingDetails = Shipping(
                address_1 = streetAddress,
                address_2 = streetAddress2,
                city = city,
                company = company,
                country = countryCode,
                first_name = firstName,
                last_name = lastName,
                postcode = postCode,
                state = stateCode
            )

        } else {

            // A signed-in user not coming from the cart gets the profile's billing address only;
            // if the profile has no billing, shippingDetails is not set here.
            if (loginData != null && !fromCartScreen) {

                // Copied field by field from billing; a null company becomes an empty string.
                val serverShipping =
                    ApiData.getInstance().getUserProfileData(requireContext())?.billing

                if (serverShipping != null) {
                    shippingDetails = Shipping(
                        address_1 = serverShipping.address_1,
                        address_2 = serverShipping.address_2,
                        city = serverShipping.city,
                        company = serverShipping.company ?: "",
                        country = serverShipping.country,
                        first_name = serverShipping.first_name,
                        last_name = serverShipping.last_name,
                        postcode = serverShipping.postcode,
                        state = serverShipping.state
                    )
                }

            } else {

                // Billing fallback
                val localShipping =
                    ApiData.getInstance().getLocalBillingData(requireContext())
                        ?: ApiData.getInstance().getUserProfileData(requireContext())?.billing

                if (localShipping != null) {
                    shippingDetails = Shipping(
                        address_1 = localShipping.address_1,
                        address_2 = localShipping.address_2,
                        city = localShipping.city,
                        company = localShipping.company ?: "",
                        country = localShipping.country,
                        first_name = localShipping.first_name,
                        last_name = localShipping.last_name,
                        postcode = localShipping.postcode,
                        state = localShipping.state
                    )
                }
            }
        }

        // Proceed
        if (::shippingDetails.isInitialized) {
            // Logs the built record at error level through the Sentry logcat adapter.
            SentryLogcatAdapter.e(
                ShippingDetailsFragment::class.java.name,
                "shipping details are --------------- $shippingDetails"
            )
            // From the cart, a logged-in user with the default option set saves to the profile,
            // and every other cart case stores locally and navigates. Outside the cart the profile
            // save is always attempted.
            if (fromCartScreen) {
                // Login here is read from the isLoggedIn flag in shared preferences, not from
                // loginData, and a missing flag counts as logged out.
                val isLoggedIn = requireContext()
                    .getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getBoolean("isLoggedIn", false)

                if (isLoggedIn) {
                    if (radioDefaultSelection) saveShippingDetails()
                    else storeAndNavigate()
                } else storeAndNavigate()

            } else {
                saveShippingDetails()
            }

        } else {
            // When no address could be built, a translated message is shown as a short toast and
            // nothing is saved.
            AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.lang_007)) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Not attached to the container here; the fragment system adds the returned root view.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShippingDetailsComposeBinding =
        FragmentShippingDetailsComposeBinding.inflate(inflater, container, false)

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun getRepository(): ShippingRepository {
        // The repository wraps the API interface built by the base class's remote data source.
        return ShippingRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    }

    override fun getViewModelClass(): Class<ShippingViewModel> {
        return ShippingViewModel::class.java
    }

    /**
     * The opposite of onRelease: the form is shown and the no-internet image hidden.
     */
    override fun onInitialize() {
        binding.ivNoInternet.visibility = View.GONE
        binding.amsComposeView.visibility = View.VISIBLE
    }

    /**
     * Hides the form and shows the no-internet image.
     */
    override fun onRelease() {
        binding.ivNoInternet.visibility = View.VISIBLE
        binding.amsComposeView.visibility = View.GONE
    }

    override fun onAfterNavigation() {
        // Home state is updated only when the bundle asked for the bottom bar to be hidden.
        if (hideBottomBar) {
            updateHomeState(requireContext())
        }
    }

}
