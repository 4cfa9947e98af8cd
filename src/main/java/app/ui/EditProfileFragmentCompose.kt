/*
 * Shows an edit-profile screen: a Compose form with first and last name fields filled from the
 * fragment arguments, a read-only email field and a save button. A save tap first checks that both
 * names are non-empty. It then builds a ProfileData from the stored user profile and sends the
 * edit through both the activity-scoped vModel and the fragment's own viewModel. onViewCreated
 * loads defaultData and loginData before it composes the form, and it observes
 * viewModel.detailResult to store the returned profile and leave the screen. onInitialize and
 * onRelease switch between the form and the no-internet layout, as the online check in
 * onViewCreated does.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentEditProfileComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import com.google.gson.Gson
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.network.models.profile.ProfileData
import base.BaseFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import data.BaseRepository
import kotlinx.coroutines.launch
import api.requests.ApiDataSourceLite
import app.theme.ShopUtils
import app.theme.ThemeColors.createHeaderColorModel as getAMSColorModel
import app.theme.ThemeColors.getButtonTextColor as getButtonTextColorModel
import app.viewmodels.CartViewModel
import app.viewmodels.LoginViewModel

/**
 * Ties BaseFragment to CartViewModel, the generated view binding and ApiDataSourceLite. It also
 * listens to the title bar, so a tap on its back button reaches onLeftButtonClick.
 */
class EditProfileFragmentCompose : BaseFragment<CartViewModel, FragmentEditProfileComposeBinding, ApiDataSourceLite>(),
    AMSTitleBarListener {

    /**
     * This view model is scoped to the activity, so it is shared with other fragments. It shares
     * the edited profile; the update goes out and comes back on the fragment's own viewModel.
     */
    val vModel: LoginViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated before the form is composed. CreateUi reads it for the theme
     * button color and for the save request URL, so any composition of CreateUi must come after
     * that assignment.
     */
    lateinit var defaultData : DefaultData
    /**
     * Supplies token_type and access_token, which are joined with a space to form the
     * authorization value of the save request.
     */
    var loginData : LoginData? = null

    /**
     * These theme colors are read once, when the fragment instance is constructed, so every
     * composition of this instance uses the same values.
     */
    private val backgroundColor = AMSThemeColorUtils.getEPBackgroundColor()
    private val borderColor = AMSThemeColorUtils.getEPBorderColor()
    private val primaryColor = AMSThemeColorUtils.getEPPrimaryColor()
    @get:JvmName("getSecondaryColor") val secondaryColor = AMSThemeColorUtils.getEPSecondaryColor()
    private val primary2Color = AMSThemeColorUtils.getEPPrimary2Color()
    private val buttonBackColor = AMSThemeColorUtils.getEPButtonBackColor(null)
    private val errorTextColor = AMSThemeColorUtils.getEPErrorTextColor()
    private val cursorColor = AMSThemeColorUtils.getEPCursorColor()

    /**
     * Builds the whole form. remember keeps each field's value, focus flag and error flag across
     * recompositions, so typed text survives redraws. The opt-in is needed for the
     * BringIntoViewRequester API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun CreateUi() {
        val arguments = arguments
        // A null arguments bundle, a missing key or a null value all give an empty string, and a
        // disabled field then shows nothing.
        val email = arguments?.getString("email", "") ?: ""

        // Both flags start false, so no error line shows until the first tap on save.
        val isFirstNameError = remember { mutableStateOf(false) }
        val isLastNameError = remember { mutableStateOf(false) }

        val firstNameText = arguments?.getString("first_name") ?: ""
        // The caret starts after the prefilled text. For "Ann" the selection is TextRange(3),
        // which puts the caret after the last letter.
        var firstName by remember {
            mutableStateOf(TextFieldValue(firstNameText, selection = TextRange(firstNameText.length)))
        }
        // The focus requester, bring-into-view requester and coroutine scope work as a set. The
        // scope is needed because bringIntoView is a suspend call made from a non-suspending focus
        // callback.
        val firstNamerequester = remember { FocusRequester() }
        val firstNameBringIntoViewRequester = remember { BringIntoViewRequester() }
        val firstNamecoroutineScope = rememberCoroutineScope()
        // Mirrors the field's focus so that the LaunchedEffect below can react when it changes.
        var isFirstNameFocused by remember { mutableStateOf(false) }

        val lastNameText = arguments?.getString("last_name") ?: ""
        var lastName by remember {
            mutableStateOf(TextFieldValue(lastNameText, selection = TextRange(lastNameText.length)))
        }
        val lastNamerequester = remember { FocusRequester() }
        val lastNameBringIntoViewRequester = remember { BringIntoViewRequester() }
        val lastNamecoroutineScope = rememberCoroutineScope()
        var isLastNameFocused by remember { mutableStateOf(false) }

        // Stacks the fields, their error lines and the save button vertically on the screen
        // background color.
        Column(modifier = Modifier.background(backgroundColor)) {
            Row(modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp)) {
                val textColor = primaryColor
                // onValueChange stores the whole TextFieldValue, so the caret and selection follow
                // the user's edits. The label here is the fixed text "First name" and is not
                // passed through downloadLanguageStaticModel.
                TextField(
                    value = firstName,
                    onValueChange = {
                        firstName = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester = firstNamerequester)
                        .onFocusChanged { focusState ->
                            isFirstNameFocused = focusState.isFocused
                            // The scroll is launched only when focus is gained; losing focus only
                            // updates the flag.
                            if (focusState.isFocused) {
                                firstNamecoroutineScope.launch {
                                    firstNameBringIntoViewRequester.bringIntoView()
                                }
                            }
                        }
                        .bringIntoViewRequester(firstNameBringIntoViewRequester)
                        .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(6.dp)),
                    textStyle = TextStyle(
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                            ?: AMSFontUtils.getReviewScreenFont()
                    ),
                    label = {
                        Text(
                            text = "First name",
                            color = secondaryColor,
                            fontFamily = AMSFontUtils.getCurrentParagraphFont()
                                ?: AMSFontUtils.getProfileScreenFont()
                        )
                    },
                    placeholder = { Text(text = "") },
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
            // Keyed on the focus flag, so the effect restarts on every change. A loss of focus
            // also restarts it, but the if skips it. Example: "Ann" with the caret at 1 is moved
            // to 3 when the field is focused again.
            LaunchedEffect(key1 = isFirstNameFocused) {
                // Keep the cursor at the end of the text when the field gains focus
                if (isFirstNameFocused) {
                    firstName = firstName.copy(selection = TextRange(firstName.text.length))
                }
            }

            // The flag is set only by the save tap and typing never clears it. The error line
            // therefore stays until the next tap re-checks the field.
            if (isFirstNameError.value) {
                // Starts with the local resource string. The callback then replaces it with the
                // translated text, and because the value is remembered state, that assignment
                // recomposes the Text.
                var translatedTextValue1 by remember {
                    mutableStateOf(getString(R.string.error))
                }
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.error)) {
                    translatedTextValue1 = it
                }
                Text(
                    text = translatedTextValue1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 0.dp),
                    color = errorTextColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AMSFontUtils.getCurrentParagraphFont()
                        ?: AMSFontUtils.getProfileScreenFont()
                )
            }

            // The last-name label follows the same translate-then-replace pattern as the error
            // text. It is declared inside the Row so the label state belongs to this field.
            Row(modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)) {
                var lastNameLabel by remember {
                    mutableStateOf(getString(R.string.lname_name))
                }
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.lname_name)) {
                    lastNameLabel = it
                }
                val textColor1 = primaryColor
                // Apart from its label source, this field is set up the same way as the first-name
                // field, with its own requester, scope and focus flag.
                TextField(
                    value = lastName,
                    onValueChange = {
                        lastName = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester = lastNamerequester)
                        .onFocusChanged { focusState ->
                            isLastNameFocused = focusState.isFocused
                            // As with the first name, the scroll is launched only when the field
                            // gains focus.
                            if (focusState.isFocused) {
                                lastNamecoroutineScope.launch {
                                    lastNameBringIntoViewRequester.bringIntoView()
                                }
                            }
                        }
                        .bringIntoViewRequester(lastNameBringIntoViewRequester)
                        .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(6.dp)),
                    textStyle = TextStyle(
                        color = textColor1,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium, fontFamily = AMSFontUtils.getCurrentParagraphFont()
                            ?: AMSFontUtils.getReviewScreenFont()
                    ),
                    label = {
                        Text(
                            text = lastNameLabel,
                            color = secondaryColor,
                            fontFamily = AMSFontUtils.getCurrentParagraphFont()
                                ?: AMSFontUtils.getProfileScreenFont()
                        )
                    },
                    placeholder = { Text(text = "") },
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
            // Does for the last name what the first-name effect does: moves the caret to the end
            // each time the field is focused.
            LaunchedEffect(key1 = isLastNameFocused) {
                // Keep the cursor at the end of the text when the field gains focus
                if (isLastNameFocused) {
                    lastName = lastName.copy(selection = TextRange(lastName.text.length))
                }
            }

            // Shown only after a save tap finds the last name empty. Its starting text comes from
            // R.string.last_name rather than R.string.error.
            if (isLastNameError.value) {
                var translatedLastNameError by remember {
                    mutableStateOf(getString(R.string.last_name))
                }
                AMSLanguageUtils.downloadLanguageStaticModel(translatedLastNameError) {
                    translatedLastNameError = it
                }
                Text(
                    text = translatedLastNameError,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 0.dp),
                    color = errorTextColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AMSFontUtils.getCurrentParagraphFont()
                        ?: AMSFontUtils.getProfileScreenFont()
                )
            }

            // The email label is translated the same way as the other labels.
            Row(modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)) {
                var emailLabel by remember {
                    mutableStateOf(getString(R.string.email))
                }
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.email)) {
                    emailLabel = it
                }
                // The email address is shown but cannot be edited here
                TextField(
                    value = email,
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(6.dp)),
                    enabled = false,
                    textStyle = TextStyle(
                        color = primary2Color,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                            ?: AMSFontUtils.getProfileScreenFont()
                    ),
                    label = {
                        Text(
                            text = emailLabel,
                            color = secondaryColor,
                            fontFamily = AMSFontUtils.getCurrentParagraphFont()
                                ?: AMSFontUtils.getProfileScreenFont()
                        )
                    },
                    placeholder = { Text(text = "") },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        focusedLabelColor = secondaryColor
                    )
                )
            }

            // Walks theme, base_style, button_color_object and app_data. A null at any step leaves
            // buttonColorModel null.
            val buttonColorModel = defaultData.theme?.base_style?.button_color_object?.app_data?.let {
                getAMSColorModel(it)
            }
            // A non-null button_color must be a string that android.graphics.Color.parseColor
            // accepts, such as the #RRGGBB form. Null yields a null Color.
            val buttonColor = defaultData.theme?.base_style?.button_color?.let {
                Color(android.graphics.Color.parseColor(it))
            }
            val themeButtonBackColor = AMSThemeColorUtils.getEPButtonBackColor(buttonColorModel)
            val themeButtonBack2Brush = SolidColor(AMSThemeColorUtils.getEPButtonBack2Color(null))
            // This is the only one of these button colors that is drawn. It is the box background
            // passed through getComposeBackgroundColor.
            val buttonBackground = AMSComposeViewUtils.getComposeBackgroundColor(
                AMSThemeColorUtils.getCPButtonBackColor(AMSColorUtils.getButtonBackgroundColor())
            )
            val colorList = getButtonTextColorModel().colorList
            // Takes the first entry of the theme's button text color list. When the list itself is
            // null, null is passed on.
            val buttonTextColor = AMSThemeColorUtils.getEPButtonTextColor(colorList?.get(0))

            // Shared by the save label below. It falls back to the profile-screen font when no
            // paragraph font is set.
            val buttonTextStyle = TextStyle(
                color = buttonTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    ?: AMSFontUtils.getProfileScreenFont()
            )

            // The Box acts as the save button. Padding comes first, so the background, border and
            // click area all sit inside the 16 dp side and 20 dp vertical margins.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .fillMaxWidth()
                    .background(buttonBackground, AMSIconUtils.getButtonShape())
                    .border(1.dp, borderColor, AMSIconUtils.getButtonShape())
                    .clickable {
                        // Both flags are set before the check, so a tap with both fields empty
                        // shows both error lines at once. Only an empty string is rejected; a name
                        // of " " passes.
                        isFirstNameError.value = firstName.text.isEmpty()
                        isLastNameError.value = lastName.text.isEmpty()
                        if (!isFirstNameError.value && !isLastNameError.value) {
                            // wallet_amount is always 0.0 and both addresses are always null in
                            // this request. A missing id or role falls back to 0.
                            // The customer's id and role live in the stored user profile.
                            val userProfile = ApiData.getInstance().getUserProfileData(requireContext())
                            // The email comes from the arguments again, matching the read-only
                            // field, so the unedited address is sent. Only the first and last name
                            // come from the user's input.
                            val updatedProfileData = ProfileData(
                                id = userProfile?.id?.toInt() ?: 0,
                                last_name = lastName.text,
                                email = arguments?.getString("email", "") ?: "",
                                role = userProfile?.role?.toIntOrNull() ?: 0,
                                first_name = firstName.text,
                                wallet_amount = 0.0,
                                billing_address = null,
                                shipping_address = null
                            )
                            // The id is sent as text next to the full ProfileData. On the same tap
                            // the fragment's viewModel also gets a request that carries only
                            // first_name and last_name. This fragment observes only
                            // viewModel.detailResult, never vModel.
                            vModel.updateProfileFrmApi(
                                userProfile?.id.toString(),
                                updatedProfileData
                            )
                            // The store's profile edit, sent as the classic screen's save sends it
                            // (ClickDispatcher 12); its answer arrives in detailResult.
                            viewModel.startCartRequest(
                                defaultData.api_version_info?.api_ams_wc_get_user_profile?.apiUrl!!,
                                "${loginData?.token_type} ${loginData?.access_token}",
                                hashMapOf("first_name" to firstName.text, "last_name" to lastName.text)
                            )
                        }
                    }
                    .clip(AMSIconUtils.getButtonShape())
            ) {
                // The button label uses the same translate-then-replace pattern as the field
                // labels.
                var translatedTextValue2 by remember {
                    mutableStateOf(getString(R.string.save_changes))
                }
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.save_changes)) {
                    translatedTextValue2 = it
                }
                // Centered inside the Box, with 12.3 dp of padding that sets the button's height
                // around the text.
                Text(
                    text = translatedTextValue2,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(12.3.dp),
                    style = buttonTextStyle
                )
            }
        }
    }

    /**
     * Opens the shared bottom sheet in its "custom_popup" mode with the given title, text and
     * positive-button label. hideCross true hides the close button and also stops a touch outside
     * from dismissing the sheet.
     */
    fun showCustomPopup(dialogTitle: String?, description: String?, positiveText: String?, hideCross: Boolean) {
        try {
            val fragment = BottomSheetCommonFragment()
            val bundle = Bundle()
            bundle.putString("bottom_sheet", "custom_popup")
            fragment.arguments = bundle
            val mBottomSheetModel = BottomSheetModel()
            mBottomSheetModel.setDialogTitle(dialogTitle)
            mBottomSheetModel.setDialogDescription(description)
            mBottomSheetModel.setPositiveButtonText(positiveText)
            // Both settings are the inverse of hideCross, so they always change together.
            mBottomSheetModel.setShowCrossButton(!hideCross)
            mBottomSheetModel.setCancellableOnTouchOutside(!hideCross)
            fragment.setConfig(mBottomSheetModel)
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
            // Both buttons only dismiss the sheet; no other action is tied to either choice.
            fragment.setListener(object : BottomSheetCommonFragment.Listener {
                override fun onPositiveClick() {
                    fragment.dismiss()
                }

                override fun onNegativeClick() {
                    fragment.dismiss()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), description, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Gives the base class the activity's Application. requireActivity throws if the fragment is
     * not attached.
     */
    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEditProfileComposeBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container.
        return FragmentEditProfileComposeBinding.inflate(inflater, container, false)
    }

    /**
     * The API interface comes from the base class's remoteDataSource and is wrapped in
     * ApiDataSourceLite, the data source type named in the class header.
     */
    override fun getRepository(): BaseRepository {
        val apiInterface = remoteDataSource.buildApi(
            ApiInterface::class.java
        )
        return ApiDataSourceLite(apiInterface)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // The title bar's back button and the successful-save path both leave the screen through
        // this same setTitleBar call.
        setTitleBar(leftButton, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both are loaded before setContent below, since CreateUi reads defaultData while
        // composing and loginData when saving.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        loginData = ApiData.getInstance().getLoginData(requireContext())

        // The heading text is the untranslated resource string.
        binding.amsTitleBar.setTitleBarHeading(getString(R.string.profile_information))
        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)

        // Connectivity is checked once, at view creation. When offline, the compose view is hidden
        // and CreateUi is not composed here; onInitialize can compose it later.
        if (ShopUtils.isOnline(requireContext())) {
            binding.rlNoInternet.visibility = View.GONE
            binding.composeView.visibility = View.VISIBLE
            binding.composeView.setContent {
                CreateUi()
            }
        }
        else{
            binding.imgNoInternet.visibility = View.VISIBLE
            binding.rlNoInternet.visibility = View.VISIBLE
            binding.composeView.visibility = View.GONE
            // The no-internet image is chosen by the theme.
            binding.imgNoInternet.setImageResource(AMSThemeColorUtils.getNoInternet())
        }

        // When detailResult emits a success while online, the profile is stored and this screen
        // is popped from the back stack. Any other value shows an error and keeps the screen.
        viewModel.detailResult.observe(viewLifecycleOwner) {
            val profileData = it
            // The connectivity check is made again when the result arrives. A success that arrives
            // while offline therefore falls to the error toast and the screen stays.
            if (ShopUtils.isOnline(requireContext()) && profileData is Resource.Success<*>) {
                // Whatever the Success carries is serialized to JSON with Gson and stored as the
                // user profile. Later screens that call getUserProfileData read this stored value.
                ApiData.getInstance().setUserProfileData(requireContext(), Gson().toJson(profileData.value))
                // The screen leaves the home stack as its title bar's back button does.
                setTitleBar(AMSTitleBar.LeftButtonType.BACK, this)
            } else {
                // Any non-success value, such as a failure or loading, shows the generic error
                // toast and leaves the form as it is.
                Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
            }
        }

        // The root takes the same background as the Compose column, converted to an ARGB int for
        // the View API.
        binding.editProfileRoot.setBackgroundColor(backgroundColor.toArgb())
    }

    /**
     * Must name the same class as BaseFragment's first type parameter, CartViewModel.
     */
    override fun getViewModelClass(): Class<*> {
        return CartViewModel::class.java
    }

    /**
     * Does what the online branch of onViewCreated does: hides the no-internet layout and composes
     * CreateUi into the compose view. defaultData must already be set by then.
     */
    override fun onInitialize() {
        binding.rlNoInternet.visibility = View.GONE
        binding.composeView.visibility = View.VISIBLE
        binding.composeView.setContent {
            CreateUi()
        }
    }

    /**
     * Does what the offline branch of onViewCreated does: shows the no-internet image and layout,
     * and hides the form.
     */
    override fun onRelease() {
        binding.imgNoInternet.visibility = View.VISIBLE
        binding.rlNoInternet.visibility = View.VISIBLE
        binding.composeView.visibility = View.GONE
        binding.imgNoInternet.setImageResource(AMSThemeColorUtils.getNoInternet())
    }
}
