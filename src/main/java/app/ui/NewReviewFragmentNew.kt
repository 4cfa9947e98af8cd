/*
 * Shows a screen where the user rates a product and writes a review, as a Compose form inside a
 * view-binding fragment layout. onViewCreated must run first: it loads theme data, the product_id
 * argument and the store's review settings into fields, sets up the title bar and the
 * review-response observer, and only then sets CreateUi as the ComposeView content. CreateUi keeps
 * the rating, name, email and review text in remembered state. For logged-in users it fills name
 * and email from the stored profile and hides those fields. The add-review button either shows a
 * bottom-sheet popup, when a required rating is missing, or passes the form state to
 * ReviewSubmitAction.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlin.jvm.internal.Ref
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentNewReviewNewBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.settings.SettingsDataItem
import app.obrilix.android.network.models.userProfile.UserProfileData
import base.BaseFragment
import app.theme.ComposeViewUtils
import app.theme.ThemeColors
import app.viewmodels.CartStateHolder
import app.viewmodels.PagedSearchViewModel
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import api.requests.ReviewApiHolder

class NewReviewFragmentNew :
    BaseFragment<PagedSearchViewModel, FragmentNewReviewNewBinding, ReviewApiHolder>() {
    /**
     * Set in onViewCreated from the "product_id" argument. It stays null when there are no
     * arguments or the key is absent.
     */
    var productId: String? = null

    /**
     * Assigned in onViewCreated before setContent, so CreateUi can read it. Composing before that
     * assignment would throw UninitializedPropertyAccessException.
     */
    lateinit var defaultData: DefaultData

    /**
     * Defaults to true, so a rating is required unless the settings list has
     * "woocommerce_review_rating_required" with a value other than "yes".
     */
    var isReviewRatingRequired = true
    /**
     * Scoped to the activity, so every fragment in the same activity that uses activityViewModels
     * gets this same instance.
     */
    private val cartVm: CartStateHolder by activityViewModels()
    /**
     * Overwritten in onViewCreated from "woocommerce_enable_review_rating". It is true only when
     * that setting's value is the String "yes".
     */
    var isReviewRatingEnabled = true

    /**
     * These theme colours are read once, when the fragment is constructed, and every composition
     * of CreateUi reuses them.
     */
    val backgroundColor = AMSThemeColorUtils.getDefaultBackgroundColor()
    val borderColor = AMSThemeColorUtils.getProductDetailBorderColor()
    val primaryColor = AMSThemeColorUtils.getProductDetailPrimaryColor()
    val secondaryColor = AMSThemeColorUtils.getProductDetailSecondaryColor()
    val cursorColor = AMSThemeColorUtils.getCursorColor()

    @Composable
    fun CreateUi() {
        // remember keeps these states across recompositions. A rating of 0 means no star has been
        // chosen yet, and the click handler checks for that.
        var rating = remember { mutableStateOf(0) }
        var reviewName = remember { mutableStateOf("") }
        var reviewEmail = remember { mutableStateOf("") }
        var reviewText = remember { mutableStateOf("") }
        // These are plain locals, so they are recomputed on every composition from the profile
        // lookup below. They decide which input fields are drawn.
        var isFirstNameLastNameAvl = false
        var isEmailAvl = false

        // Only logged-in users get prefilled fields. The flag defaults to false when it is missing
        // from these preferences, so logged-out users see both the name and email fields.
        if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean("isLoggedIn", false)
        ) {
            val userProfileData: UserProfileData? =
                ApiData.getInstance().getUserProfileData(requireContext())
            userProfileData?.let {
                // name wins when it is non-empty. Otherwise first and last name are joined with a
                // space, so first_name "Ann" and last_name "Lee" give "Ann Lee".
                if (!userProfileData.name.isNullOrEmpty() || !userProfileData.first_name.isNullOrEmpty()) {
                    isFirstNameLastNameAvl = true
                    reviewName.value = if (!userProfileData.name.isNullOrEmpty()) userProfileData.name
                    else (userProfileData.first_name + " " + userProfileData.last_name)
                }
                // A non-empty profile email fills the email state and hides the email field, so
                // the user cannot change it on this screen.
                if (!userProfileData.email.isEmpty()) {
                    isEmailAvl = true
                    reviewEmail.value = userProfileData.email
                }
            }
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 30.dp)
                .background(color = backgroundColor),
            horizontalAlignment = Alignment.Start
        ) {

            // 30.1f.dp.value.dp turns the dp value into a Float and back, so the bottom gap under
            // the rating bar is about 30.1 dp.
            Row(
                modifier = Modifier.padding(
                    start = 0.dp.value.dp,
                    top = 0.dp.value.dp,
                    end = 0.dp.value.dp,
                    bottom = 30.1f.dp.value.dp
                )
            ) {
                // The callback writes the chosen star count into rating. Nothing else in this
                // screen changes rating.
                ComposeViewUtils.SlideAndTapRatingBar(20.dp) { rating.value = it }
            }

            // This field is shown only when the profile gave no name. Otherwise the prefilled
            // reviewName goes to submission without being shown.
            if (!isFirstNameLastNameAvl) {
                Row(
                    modifier = Modifier.padding(
                        start = 0.dp.value.dp,
                        top = 0.dp.value.dp,
                        end = 0.dp.value.dp,
                        bottom = 10.dp.value.dp
                    ),
                ) {
                    TextField(
                        value = reviewName.value,
                        onValueChange = { text ->
                            // Update the displayed text
                            reviewName.value = text
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(5.dp)),
                        textStyle = TextStyle(
                            color = primaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AMSFontUtils.getCurrentParagraphFont()
                                ?: AMSFontUtils.getReviewScreenFont()
                        ),
                        label = { Text(text = "Name", color = secondaryColor) },
                        placeholder = { Text(text = "Enter your name") },
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = cursorColor,
                            focusedIndicatorColor = Color.Transparent, // Set to Color.Transparent
                            unfocusedIndicatorColor = Color.Transparent, // Set to Color.Transparent
                            focusedLabelColor = secondaryColor
                        ),
                    )
                }
            }
            // This field is shown only when the profile email is missing or empty. Its text goes
            // into reviewEmail, which the submit action receives.
            if (!isEmailAvl) {

                Row(
                    modifier = Modifier.padding(
                        start = 0.dp.value.dp,
                        top = 0.dp.value.dp,
                        end = 0.dp.value.dp,
                        bottom = 10.dp.value.dp
                    ),
                ) {
                    TextField(
                        value = reviewEmail.value,
                        onValueChange = { text ->
                            // Update the displayed text
                            reviewEmail.value = text
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(5.dp)),
                        textStyle = TextStyle(
                            color = primaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AMSFontUtils.getCurrentParagraphFont()
                                ?: AMSFontUtils.getReviewScreenFont()
                        ),
                        label = { Text(text = "Email", color = secondaryColor) },
                        placeholder = { Text(text = "Enter your email") },
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = cursorColor,
                            focusedIndicatorColor = Color.Transparent, // Set to Color.Transparent
                            unfocusedIndicatorColor = Color.Transparent, // Set to Color.Transparent
                            focusedLabelColor = secondaryColor
                        ),
                    )
                }
            }

            // The review body leaves singleLine at its default, so it wraps over several lines
            // inside a fixed 140 dp height. It has no label, only a placeholder.
            Row(modifier = Modifier) {
                TextField(
                    value = reviewText.value,
                    onValueChange = { text ->
                        // Update the displayed text
                        reviewText.value = text
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(5.dp))
                        .requiredHeight(140.dp),
                    textStyle = TextStyle(
                        color = primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                            ?: AMSFontUtils.getReviewScreenFont()
                    ),
                    placeholder = { Text(text = "Write your review", color = secondaryColor) },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = secondaryColor
                    )
                )
            }

            // Only the first entry of the theme's button-text colour list is passed on. If the
            // list is null, null is passed.
            val themeColorList = ThemeColors.getButtonTextColor().colorList
            val buttonTextStyle = TextStyle(
                color = AMSThemeColorUtils.getButtonTextColor(themeColorList?.get(0)),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    ?: AMSFontUtils.getReviewScreenFont()
            )

            // Button background: the theme's button background colour model, else its button colour model
            val buttonColorModel =
                defaultData.theme?.base_style?.button_background_color_object?.app_data?.let {
                    ThemeColors.createHeaderColorModel(it)
                } ?: defaultData.theme?.base_style?.button_color_object?.app_data?.let {
                    ThemeColors.createHeaderColorModel(it)
                }
            // button_color is a colour string parsed by android.graphics.Color.parseColor, for
            // example "#FF0000" gives opaque red. It is null when the theme gives no button_color.
            val buttonColor = defaultData.theme?.base_style?.button_color?.let {
                Color(android.graphics.Color.parseColor(it))
            }
            // Both the colour model chosen above and the plain button colour are handed over, and
            // the returned brush paints the button background.
            val buttonBrush = AMSThemeColorUtils.getDefaultButtonColor(buttonColorModel, buttonColor)

            // Padding comes first in the chain, so the 20 dp vertical space lies outside the
            // painted background and the tap area.
            Box(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 20.dp)
                    .fillMaxWidth()
                    .background(buttonBrush, AMSIconUtils.getButtonShape())
                    .clickable {
                        // The popup blocks submission when no star was chosen and the store
                        // setting requires a rating. Otherwise the review is checked and sent.
                        if (rating.value == 0 && isReviewRatingRequired) {
                            // The title and description are empty strings, and the message goes in
                            // the positive-button text. Passing false shows the cross button and
                            // lets a touch outside close the sheet.
                            showCustomPopup(
                                "", "",
                                "Please tell us your rating", false
                            )
                        } else {
                            // Each Ref.BooleanRef copies the current value of its visibility flag
                            // into a mutable holder at tap time. The holder is passed along with
                            // the live rating, name, email and text states, and the built action
                            // runs at once.
                            ReviewSubmitAction(this@NewReviewFragmentNew, rating, Ref.BooleanRef().apply { element = isFirstNameLastNameAvl },
                                reviewName, Ref.BooleanRef().apply { element = isEmailAvl }, reviewEmail, reviewText).invoke()
                        }
                    }
                    .clip(RoundedCornerShape(6.dp))
            ) {
                // The label comes from the add_review string resource and is centred in the
                // full-width button.
                Text(
                    text = getString(R.string.add_review),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(12.3.dp),
                    fontSize = 16.sp,
                    style = buttonTextStyle
                )
            }
        }
    }

    /**
     * Builds a BottomSheetCommonFragment in "custom_popup" mode from a BottomSheetModel. The
     * positive-button listener only dismisses the sheet. isDismissNeeded works inversely: true
     * hides the cross button and stops dismissal by touching outside.
     */
    fun showCustomPopup(title: String?, content: String?, okButton: String?, isDismissNeeded:Boolean) {
        try {
            val bottomSheetCommonFragment = BottomSheetCommonFragment()
            val bundle = Bundle()
            bundle.putString("bottom_sheet", "custom_popup")
            bottomSheetCommonFragment.setArguments(bundle)
            val bottomSheetModel = BottomSheetModel()
            bottomSheetModel.setDialogTitle(title)
            bottomSheetModel.setDialogDescription(content)
            bottomSheetModel.setPositiveButtonText(okButton)
            bottomSheetModel.setShowCrossButton(!isDismissNeeded)
            bottomSheetModel.setCancellableOnTouchOutside(!isDismissNeeded)
            bottomSheetCommonFragment.setConfig(bottomSheetModel)
            // show() queues the sheet on the activity's supportFragmentManager, so this needs the
            // fragment to be attached to an activity.
            bottomSheetCommonFragment.show(requireActivity().supportFragmentManager, bottomSheetCommonFragment.getTag())
            bottomSheetCommonFragment.setListener {
                bottomSheetCommonFragment.dismiss()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), content, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the hosting activity's Application. requireActivity throws when the fragment is not
     * attached.
     */
    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNewReviewNewBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return FragmentNewReviewNewBinding.inflate(inflater, container, false)
    }

    /**
     * The review repository wraps an ApiInterface that remoteDataSource builds with Java
     * reflection from the interface class.
     */
    override fun getRepository(): ReviewApiHolder {
        return ReviewApiHolder(
            apiInterface = remoteDataSource.buildApi(
                ApiInterface::class.java
            )
        )
    }

    override fun getViewModelClass(): Class<PagedSearchViewModel> {
        return PagedSearchViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must come before setContent below, because CreateUi reads defaultData.theme when it
        // first composes.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())

        // Reading the argument is wrapped in try/catch. Any exception is only printed, and
        // productId keeps its previous value.
        if (arguments != null) {
            try {
                if (requireArguments().containsKey("product_id")) {
                    productId = requireArguments().getString("product_id")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        binding.amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
        binding.amsTitleBar.setTitleBarHeading(
            binding.amsTitleBar.resources.getString(R.string.write_review_new)
        )
        // The back button goes through the activity's OnBackPressedDispatcher, so it behaves like
        // a system back press, including any registered callbacks.
        binding.amsTitleBar.setTitleBarListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The settings list is scanned in full. If an id appears more than once, the last match
        // sets the flag. When the list is null, both flags keep their defaults.
        val settingsDataItemsList: ArrayList<SettingsDataItem>? = ApiData.getInstance()
            .getSettingsData(requireContext())
        if (settingsDataItemsList != null) {
            for (item in settingsDataItemsList) {
                if (item.id == "woocommerce_enable_review_rating") {
                    // Both a type check and the value "yes" are needed, so a non-String value
                    // turns rating off.
                    if (item.value is String && (item.value == "yes")) {
                        isReviewRatingEnabled = true
                    } else {
                        isReviewRatingEnabled = false
                    }
                }
                if (item.id == "woocommerce_review_rating_required") {
                    // Only the value "yes" keeps a rating required. Any other value, including
                    // null, lets a review be sent with zero stars.
                    if (item.value == "yes") {
                        isReviewRatingRequired = true
                    } else {
                        isReviewRatingRequired = false
                    }
                }
            }
        }

        // The Compose Color is turned into an ARGB Int so the classic View root uses the same
        // background as the form.
        binding.newReviewRoot.setBackgroundColor(backgroundColor.toArgb())

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Each emission is passed to a SwitchCallback built with this fragment and 1.
        viewModel.reviewResponse.observe(viewLifecycleOwner) { SwitchCallback(this, 1).invoke(it) }

        // CreateUi is set as the content only after the fields above are filled, so its first
        // composition sees the loaded settings and theme.
        binding.composeView.setContent {
            CreateUi()
        }

    }

    /**
     * This and onInitialize mirror each other: one shows the no-internet image and hides the form,
     * the other does the reverse.
     */
    override fun onRelease() {
        binding.ivNoInternet.visibility = View.VISIBLE
        binding.composeView.visibility = View.GONE
    }

    /**
     * This shows the Compose form again and hides the no-internet image. The form's remembered
     * state survives only if the ComposeView was not disposed in between.
     */
    override fun onInitialize() {
        binding.ivNoInternet.visibility = View.GONE
        binding.composeView.visibility = View.VISIBLE

    }
}
