/*
 * Builds a scrolling billing address form in Jetpack Compose for one BillingDetailsFragment,
 * taking its colors, flags and starting values from the fragment and its addressViewModel. On
 * every composition displayUi refreshes the view model from shared preferences and ApiData, seeds
 * remembered text states for each field, and derives the country names and the state names of the
 * chosen country. Each label starts as a string resource and is swapped for a downloaded
 * translation when one arrives. The country and state fields are free text when no list is
 * available and dropdowns otherwise, and the save button passes all eleven field states with the
 * fragment to BillingSubmitAction.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize

import app.obrilix.android.R
import app.obrilix.android.network.ApiData

import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

import app.observers.ActionTask
import app.theme.ThemeColors

/**
 * Compose content for the billing details form, bound to one fragment. Every field reads its
 * starting value from fragment.addressViewModel, and the values the user types are handed to
 * BillingSubmitAction when the save button is tapped.
 */
class BillingDetailsContentLambda(private val fragment: BillingDetailsFragment) : Function2<Composer, Int, Unit> {

    /**
     * Draws the whole form as one Column. Fields hold their edits in remembered MutableState
     * objects created here, and the same objects are later handed to BillingSubmitAction, so what
     * the user typed reaches the save action without going back through the view model.
     */
    @Composable
    fun displayUi() {
        // Local aliases for the shared utility objects and Compose defaults, used only to shorten
        // the calls below.
        val languageUtils = AMSLanguageUtils
        val fontUtils = AMSFontUtils
        val colorUtils = AMSThemeColorUtils
        val iconUtils = AMSIconUtils
        val arrangement = Arrangement
        val textFieldDefaults = TextFieldDefaults
        // The column scrolls vertically because the form is taller than most screens;
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .background(fragment.backgroundColor)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = arrangement.Top
        ) {
            // Runs on every composition of the column, not once: the login flag, profile, country
            // list and billing data are read again each time and written into the view model.
            val sharedPreference = fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            // Reads the "isLoggedIn" flag from the private preferences file, and false is used
            // when the key has never been written.
            fragment.addressViewModel.useSavedProfile = sharedPreference.getBoolean("isLoggedIn", false)
            fragment.addressViewModel.userProfile = ApiData.getInstance().getUserProfileData(fragment.requireContext())
            fragment.addressViewModel.countries = fragment.mainCountriesList

            // These view model assignments run before the remember blocks below read their
            // starting values from the same view model, so the order of these lines and the field
            // states matters on the first composition.
            fragment.addressViewModel.billing = ApiData.getInstance().getLocalBillingData(fragment.requireContext())

            // remember runs its initializer only on the first composition, so each field takes its
            // starting value from the view model once; later changes to the view model do not
            // overwrite what the user has typed.
            val firstNameTxtState = remember { mutableStateOf(fragment.addressViewModel.billingFirstName) }
            // Each State object is kept as a val for passing to BillingSubmitAction, and a
            // delegated var over it is used for reading and writing inside the composables.
            var firstNameTxt by firstNameTxtState
            val lastNameTxtState = remember { mutableStateOf(fragment.addressViewModel.billingLastName) }
            var lastNameTxt by lastNameTxtState
            val companyTxtState = remember { mutableStateOf(fragment.addressViewModel.billingCompany) }
            var companyTxt by companyTxtState
            val emailTxtState = remember { mutableStateOf(fragment.addressViewModel.billingEmail) }
            var emailTxt by emailTxtState
            val phoneNoTxtState = remember { mutableStateOf(fragment.addressViewModel.billingPhone) }
            var phoneNoTxt by phoneNoTxtState
            val countryNameTxtState = remember { mutableStateOf(fragment.addressViewModel.billingCountryName) }
            var countryNameTxt by countryNameTxtState
            // Holds the first street address line; the second line is kept separately in
            // streetAddress2TxtState.
            val streedAddressTxtState = remember { mutableStateOf(fragment.addressViewModel.billingAddressLine1) }
            var streedAddressTxt by streedAddressTxtState
            val streetAddress2TxtState = remember { mutableStateOf(fragment.addressViewModel.billingAddressLine2) }
            var streetAddress2Txt by streetAddress2TxtState
            // Despite its name this state is shown in the town or city field below, labelled with
            // R.string.state_city_text; the chosen state or province is held in
            // selectedStateTxtState.
            val stateTxtState = remember { mutableStateOf(fragment.addressViewModel.billingCity) }
            var stateTxt by stateTxtState
            val selectedStateTxtState = remember { mutableStateOf(fragment.addressViewModel.billingStateName) }
            var selectedStateTxt by selectedStateTxtState
            val pinNoTxtState = remember { mutableStateOf(fragment.addressViewModel.billingPostcode) }
            var pinNoTxt by pinNoTxtState
            // Open or closed flag for the country dropdown; it starts closed and is only toggled
            // by the tap overlay and the menu callbacks.
            var countryExpanded by remember { mutableStateOf(false) }

            // The billing country list is fetched again on every composition, and countryList
            // keeps only the names that are shown as dropdown items and matched against
            // countryNameTxt.
            val billingCountries = ApiData.getInstance().getAllBillingCountries(fragment.requireContext())
            val countryList = billingCountries.map { it.name }

            var stateExpanded by remember { mutableStateOf(false) }

            // Remembered so the last known state list survives recompositions; it starts empty,
            // which makes the state field render as plain text until a country with states is
            // matched.
            var selectedStateList by remember { mutableStateOf(arrayListOf<String>()) }
            // Matching is exact string equality between a country name and the current country
            // text. For example, with countryNameTxt "India" and a country named "India" whose
            // states are A and B, selectedStateList becomes [A, B]; when no name matches, the list
            // keeps whatever it held before.
            val selectedStatesData = billingCountries.filter { it.name == countryNameTxt }
            if (selectedStatesData.isNotEmpty()) {
                val stateCounties = selectedStatesData.first().states
                stateCounties.let {
                    selectedStateList = it.map { it.name } as ArrayList<String>
                }

            }

            // Measured size of the dropdown text fields in pixels, used to give each DropdownMenu
            // the same width as its field. It is Size.Zero until the first layout pass reports a
            // size.
            var textFieldCountrySize by remember { mutableStateOf(Size.Zero) }

            // The first row sits 19.7dp below the top of the column, while the rows after it use
            // 10dp of top padding.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 19.7.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor),
                horizontalArrangement = arrangement.Start
            ) {
                // The label starts as the bundled string and is replaced only when the translation
                // callback reports "success"; on any other status the resource text stays on
                // screen.
                var firstName by remember { mutableStateOf(fragment.getString(R.string.first_name_txt)) }
                // Called during composition with the resource string as the lookup key; the result
                // arrives through dynamicString, and writing to the remembered label state
                // triggers a recomposition that shows it.
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.first_name_txt),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            firstName = result.data?.translatedContent?.text.toString()
                    }
                )
                // Every text field in the form shares this styling: a 1dp rounded border drawn by
                // the modifier, a transparent background, hidden indicator lines, and the
                // fragment's primary, cursor and secondary colors.
                TextField(
                    value = firstNameTxt,
                    onValueChange = {
                        firstNameTxt = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                        .height(52.dp),
                    textStyle = TextStyle(
                        color = fragment.primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                    ),
                    label = {
                        Text(
                            text = firstName
                        )
                    },
                    placeholder = {
                        Text(text = "")
                    },
                    singleLine = true,
                    colors = textFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = fragment.cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = fragment.secondaryColor
                    )
                )
            }

            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor),
                horizontalArrangement = arrangement.Start
            ) {
                var lastName by remember { mutableStateOf(fragment.getString(R.string.last_name_txt)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.last_name_txt),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            lastName = result.data?.translatedContent?.text.toString()
                    }
                )
                // Edits only lastNameTxt; its value is not copied back to the view model here,
                // only read by the save action.
                TextField(
                    value = lastNameTxt,
                    onValueChange = {
                        lastNameTxt = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                        .height(52.dp),
                    textStyle = TextStyle(
                        color = fragment.primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                    ),
                    label = {
                        Text(
                            text = lastName
                        )
                    },
                    placeholder = {
                        Text(text = "")
                    },
                    singleLine = true,
                    colors = textFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = fragment.cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = fragment.secondaryColor
                    )
                )
            }

            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor),
                horizontalArrangement = arrangement.Start
            ) {
                var company by remember { mutableStateOf(fragment.getString(R.string.company_txt)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.company_txt),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            company = result.data?.translatedContent?.text.toString()
                    }
                )
                // Company field; like the name fields it accepts any text, and no check is made on
                // it in this method.
                TextField(
                    value = companyTxt,
                    onValueChange = {
                        companyTxt = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                        .height(52.dp),
                    textStyle = TextStyle(
                        color = fragment.primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                    ),
                    label = {
                        Text(
                            text = company
                        )
                    },
                    placeholder = {
                        Text(text = "")
                    },
                    singleLine = true,
                    colors = textFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = fragment.cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = fragment.secondaryColor
                    )
                )
            }

            // Divider line between the contact and address sections
            Canvas(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 19.dp)
                    .fillMaxWidth()
                    .height(1.dp)
            ) {
                // Draws a horizontal line across the 1dp tall canvas from x = 0 to its full width
                // at y = 0; the 19dp vertical padding gives the space above and below it.
                drawLine(
                    color = fragment.borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f)
                )
            }

            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor),
                horizontalArrangement = arrangement.Start
            ) {
                var email by remember { mutableStateOf(fragment.getString(R.string.email_txt)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.email_txt),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            email = result.data?.translatedContent?.text.toString()
                    }
                )
                // Email field; it uses the default keyboard, and any format check is left to the
                // save action.
                TextField(
                    value = emailTxt,
                    onValueChange = {
                        emailTxt = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                        .height(52.dp),
                    textStyle = TextStyle(
                        color = fragment.primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                    ),
                    label = {
                        Text(
                            text = email
                        )
                    },
                    placeholder = {
                        Text(text = "")
                    },
                    singleLine = true,
                    colors = textFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = fragment.cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = fragment.secondaryColor
                    )
                )
            }

            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor),
                horizontalArrangement = arrangement.Start
            ) {
                var phoneNumber by remember { mutableStateOf(fragment.getString(R.string.phone_number_txt)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.phone_number_txt),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            phoneNumber = result.data?.translatedContent?.text.toString()
                    }
                )
                // KeyboardType.Number only asks the soft keyboard for a numeric layout; it does
                // not stop other characters from being typed or pasted.
                TextField(
                    value = phoneNoTxt,
                    onValueChange = {
                        phoneNoTxt = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                        .height(52.dp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    textStyle = TextStyle(
                        color = fragment.primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                    ),
                    label = {
                        Text(
                            text = phoneNumber
                        )
                    },
                    placeholder = {
                        Text(text = "")
                    },
                    singleLine = true,
                    colors = textFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = fragment.cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = fragment.secondaryColor
                    )
                )
            }

            // Divider line before the country field
            Canvas(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 19.dp)
                    .fillMaxWidth()
                    .height(1.dp)
            ) {
                // Same divider as above, separating the phone field from the address section.
                drawLine(
                    color = fragment.borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f)
                )
            }

            // A Box rather than a Row so the transparent tap overlay and the dropdown can be
            // stacked over the country text field.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor)
            ) {
                // This translated label is the one shown on the country field, in both its free
                // text and dropdown forms.
                var billingAddress by remember { mutableStateOf(fragment.getString(R.string.address_billing_text)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.address_billing_text),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            billingAddress = result.data?.translatedContent?.text.toString()
                    }
                )

                // With no billing countries available the user types the country freely; otherwise
                // the field becomes read only and the value can only come from the dropdown.
                if (countryList.isEmpty()) {
                    TextField(
                        value = countryNameTxt,
                        onValueChange = {
                            countryNameTxt = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                            .height(52.dp),
                        textStyle = TextStyle(
                            color = fragment.primaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                        ),
                        label = {
                            Text(
                                text = billingAddress,
                            )
                        },
                        placeholder = {
                            Text(text = "")
                        },
                        singleLine = true,
                        colors = textFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = fragment.cursorColor,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedLabelColor = fragment.secondaryColor
                        )
                    )
                } else {
                    // readOnly keeps the keyboard from editing the text, so countryNameTxt changes
                    // only through a dropdown item click in this branch.
                    TextField(
                        value = countryNameTxt,
                        onValueChange = {
                            countryNameTxt = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                                // This value is used to assign to
                                // the DropDown the same width
                                textFieldCountrySize = coordinates.size.toSize()
                            }
                            .height(52.dp),
                        readOnly = true,
                        textStyle = TextStyle(
                            color = fragment.primaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                        ),
                        label = {
                            Text(
                                text = billingAddress,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        },
                        placeholder = {
                            Text(text = "")
                        },
                        trailingIcon = {
                            Icon(
                                painter = painterResource(AMSIconUtils.getDropDownState()),
                                modifier = Modifier.size(12.dp),
                                contentDescription = "Dropdown Arrow",
                                tint = fragment.primaryColor
                            )
                        },
                        singleLine = true,
                        colors = textFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = fragment.cursorColor,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedLabelColor = fragment.secondaryColor
                        )
                    )
                    // Drawn after the TextField so it lies on top of it, and matchParentSize makes
                    // it cover the same area. alpha(0f) keeps it invisible while it still receives
                    // the tap that opens or closes the menu.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .alpha(0f)
                            .clickable {
                                // Tapping toggles the menu, so a second tap on the field closes it
                                // again.
                                if (countryList.isNotEmpty()) {
                                    countryExpanded = !countryExpanded
                                }
                            }
                    )
                    // The width converts the measured pixel width to dp with the current density;
                    // for example, a field 1080px wide at density 3.0 gives a 360.dp menu.
                    // requiredSizeIn caps the menu at 500dp tall for long country lists.
                    DropdownMenu(
                        expanded = countryExpanded,
                        onDismissRequest = {
                            countryExpanded = false
                        },
                        modifier = Modifier
                            .width(
                                with(LocalDensity.current) { textFieldCountrySize.width.toDp() }
                            )
                            .requiredSizeIn(maxHeight = 500.dp)
                            .background(fragment.dropBackColor)
                    ) {
                        // Choosing a country resets the state to the "Select State/Province"
                        // placeholder on screen, and so clears any state chosen for the previous
                        // country. Because countryNameTxt changes,
                        // the state list is rebuilt on the next recomposition.
                        countryList.forEach { country ->
                            DropdownMenuItem(
                                onClick = {
                                    countryExpanded = false
                                    countryNameTxt = country
                                    selectedStateTxt = "Select State/Province"
                                }
                            ) {
                                // Each item shows the country name exactly as it appears in
                                // billingCountries, which is also the text matched when the state
                                // list is rebuilt.
                                Text(text = country)
                            }
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor),
                horizontalArrangement = arrangement.Start
            ) {
                // Label for the first street address line; the value is bound to streedAddressTxt.
                var streetAddressLbl by remember { mutableStateOf(fragment.getString(R.string.street_address_txt)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.street_address_txt),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            streetAddressLbl = result.data?.translatedContent?.text.toString()
                    }
                )
                // The first street address field is plain text, and its value goes to the save
                // action as streedAddressTxtState.
                TextField(
                    value = streedAddressTxt,
                    onValueChange = {
                        streedAddressTxt = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                        .height(52.dp),
                    textStyle = TextStyle(
                        color = fragment.primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                    ),
                    label = {
                        Text(
                            text = streetAddressLbl,
                        )
                    },
                    placeholder = {
                        Text(text = "")
                    },
                    singleLine = true,
                    colors = textFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = fragment.cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = fragment.secondaryColor
                    )
                )
            }

            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor),
                horizontalArrangement = arrangement.Start
            ) {
                // Label for the second address line, from R.string.hint_apartment_txt; its value
                // is held in streetAddress2Txt.
                var apartmentLbl by remember { mutableStateOf(fragment.getString(R.string.hint_apartment_txt)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.hint_apartment_txt),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            apartmentLbl = result.data?.translatedContent?.text.toString()
                    }
                )
                TextField(
                    value = streetAddress2Txt,
                    onValueChange = {
                        streetAddress2Txt = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                        .height(52.dp),
                    textStyle = TextStyle(
                        color = fragment.primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                    ),
                    label = {
                        Text(
                            text = apartmentLbl,
                        )
                    },
                    placeholder = {
                        Text(text = "")
                    },
                    singleLine = true,
                    colors = textFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = fragment.cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = fragment.secondaryColor
                    )
                )
            }

            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor),
                horizontalArrangement = arrangement.Start
            ) {
                // Label for the town or city field, whose value lives in stateTxt.
                var townCityLbl by remember { mutableStateOf(fragment.getString(R.string.state_city_text)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.state_city_text),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            townCityLbl = result.data?.translatedContent?.text.toString()
                    }
                )
                TextField(
                    value = stateTxt,
                    onValueChange = {
                        stateTxt = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                        .height(52.dp),
                    textStyle = TextStyle(
                        color = fragment.primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                    ),
                    label = {
                        Text(
                            text = townCityLbl,
                        )
                    },
                    placeholder = {
                        Text(text = "")
                    },
                    singleLine = true,
                    colors = textFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = fragment.cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = fragment.secondaryColor
                    )
                )
            }

            // A Box so the tap overlay and dropdown for states can be stacked over the state
            // field, in the same way as the country field above.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor)
            ) {
                // This translated label is shown on the state or province field in both its free
                // text and dropdown forms.
                var selectType by remember { mutableStateOf(fragment.getString(R.string.select_state_txt)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.select_state_txt),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            selectType = result.data?.translatedContent?.text.toString()
                    }
                )
                // When the chosen country has no states, or no country has matched yet, the user
                // types the state freely; otherwise a dropdown offers the names from
                // selectedStateList.
                if (selectedStateList.isEmpty()) {
                    TextField(
                        value = selectedStateTxt,
                        onValueChange = {
                            selectedStateTxt = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                            .height(52.dp),
                        textStyle = TextStyle(
                            color = fragment.primaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                        ),
                        label = {
                            Text(
                                text = selectType,
                            )
                        },
                        placeholder = {
                            Text(text = "")
                        },
                        singleLine = true,
                        colors = textFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = fragment.cursorColor,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedLabelColor = fragment.secondaryColor
                        )
                    )
                } else {
                    // Unlike the country field this one is not readOnly, so in the dropdown branch
                    // the user can still type a value as well as pick one from the list.
                    TextField(
                        value = selectedStateTxt,
                        onValueChange = {
                            selectedStateTxt = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                                // This value is used to assign to
                                // the DropDown the same width
                                textFieldCountrySize = coordinates.size.toSize()
                            }
                            .height(52.dp),
                        textStyle = TextStyle(
                            color = fragment.primaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                        ),
                        label = {
                            Text(
                                text = selectType,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        },
                        placeholder = {
                            Text(text = "")
                        },
                        trailingIcon = {
                            Icon(
                                painter = painterResource(AMSIconUtils.getDropDownState()),
                                modifier = Modifier.size(12.dp),
                                contentDescription = "Dropdown Arrow",
                            )
                        },
                        singleLine = true,
                        colors = textFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = fragment.cursorColor,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedLabelColor = fragment.secondaryColor
                        )
                    )

                    // Transparent overlay on top of the state field that catches the taps opening
                    // and closing the state menu.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .alpha(0f)
                            .clickable {
                                // Toggles only when the state list has entries, so a tap on the
                                // field closes an open menu as well as opening a closed one.
                                if (selectedStateList.isNotEmpty()) {
                                    stateExpanded = !stateExpanded
                                }
                            }
                    )

                    // State menu sized like the country menu: the measured field width converted
                    // to dp, at most 500dp tall, drawn on the fragment's dropdown background.
                    DropdownMenu(expanded = stateExpanded,
                        onDismissRequest = {
                            stateExpanded = false
                        },
                        modifier = Modifier
                            .width(with(LocalDensity.current) {
                                textFieldCountrySize.width.toDp()
                            })
                            .requiredSizeIn(maxHeight = 500.dp)
                            .background(fragment.dropBackColor)) {
                        // Choosing a state shows it in the field; the save click reads it from
                        // selectedStateTxt.
                        selectedStateList.forEach { stateName ->
                            DropdownMenuItem(onClick = {
                                stateExpanded = false
                                selectedStateTxt = stateName
                            }) {
                                // Each item shows a state name taken from the states of the
                                // matched country.
                                Text(text = stateName)
                            }
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
                    .background(fragment.altBackgroundColor),
                horizontalArrangement = arrangement.Start
            ) {
                // Label for the postcode field; its value is held in pinNoTxt and passed to the
                // save action as pinNoTxtState.
                var postCodeLbl by remember { mutableStateOf(fragment.getString(R.string.txt_postcode_zip)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.txt_postcode_zip),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            postCodeLbl = result.data?.translatedContent?.text.toString()
                    }
                )
                // The postcode uses the default keyboard, so letters can be entered for postcodes
                // that contain them.
                TextField(
                    value = pinNoTxt,
                    onValueChange = {
                        pinNoTxt = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
                        .height(52.dp),
                    textStyle = TextStyle(
                        color = fragment.primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                    ),
                    label = {
                        Text(
                            text = postCodeLbl,
                        )
                    },
                    placeholder = {
                        Text(text = "")
                    },
                    singleLine = true,
                    colors = textFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = fragment.cursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = fragment.secondaryColor
                    )
                )
            }

            // The set-as-default row is shown only when the fragment is editing an existing
            // address; for a new address it is left out of the layout entirely.
            if (fragment.isEditAddress) {
                var saveAddress by remember { mutableStateOf(fragment.getString(R.string.txt_set_as_default)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.txt_set_as_default),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            saveAddress = result.data?.translatedContent?.text.toString()
                    }
                )
                // defaultRadio is seeded once from the fragment. The tap hands the state to
                // ActionTask with code 2, which flips both the fragment flag and this state.
                val defaultRadioState = remember {
                    // Starting checked state comes from fragment.radioDefaultSelection and is read
                    // only on the first composition.
                    mutableStateOf(fragment.radioDefaultSelection)
                }
                val defaultRadio by defaultRadioState
                // The whole row is the tap target, so tapping either the image or the text runs
                // the ActionTask.
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp)
                        .clickable(onClick = ActionTask(2, fragment, defaultRadioState)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image is swapped between the checked and unchecked drawables whenever
                    // the defaultRadio state changes.
                    Image(
                        painter = if (defaultRadio) {
                            painterResource(id = colorUtils.getDefaultCheckTickInt())
                        } else {
                            painterResource(id = colorUtils.getDefaultUnCheckInt())
                        },
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                    )

                    // The text color is not set here, so it comes from the surrounding defaults
                    // rather than from the fragment's primaryColor.
                    Text(
                        text = saveAddress,
                        modifier = Modifier.padding(start = 6.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontUtils.getCurrentParagraphFont()
                    )
                }
            }

            // The button text color is taken from the first entry of the theme's button text color
            // list, passed through getEPButtonTextColor.
            val themeTextStyle = TextStyle(
                color = colorUtils.getEPButtonTextColor(ThemeColors.getButtonTextColor().colorList?.get(0)),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontUtils.getCurrentParagraphFont()
            )
            // Runs on every composition, and only when the whole theme chain down to app_data is
            // non-null; it is called before the button background below is read.
            fragment.defaultData.theme?.base_style?.button_color_object?.app_data?.let { it1 ->
                ThemeColors.createHeaderColorModel(
                    it1
                )
            }
            // Parses the theme's button_color string with android.graphics.Color.parseColor, which
            // takes forms such as "#RRGGBB" and "#AARRGGBB"; the result stays null when the theme
            // has no button color.
            val buttonColorCode =
                fragment.defaultData.theme?.base_style?.button_color?.let { it1 ->
                    Color(
                        android.graphics.Color.parseColor(it1)
                    )
                }

            // The button background is a Brush obtained from the shared button background color,
            // painted in the shape returned by getButtonShape.
            val buttonBackgroundColor = AMSComposeViewUtils.getComposeBackgroundColor(
                AMSColorUtils.getButtonBackgroundColor()
            )
            // The button fills the width inside 16dp of horizontal padding, and the tap reaches
            // BillingSubmitAction through the clickable below.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .fillMaxWidth()
                    .background(
                        brush = buttonBackgroundColor, shape = iconUtils.getButtonShape()
                    )
                    .clickable {
                        // The save action reads the edited values straight from the field states,
                        // validates them and saves or sends the billing address.
                        BillingSubmitAction(
                            firstNameTxtState, fragment, lastNameTxtState, emailTxtState,
                            phoneNoTxtState, countryNameTxtState, stateTxtState,
                            streedAddressTxtState, selectedStateTxtState, pinNoTxtState,
                            streetAddress2TxtState, companyTxtState
                        ).invoke()
                    }
                    .clip(iconUtils.getButtonShape()),
            ) {
                // Label for the save button; it starts as the resource text and is replaced when
                // the translation callback reports "success".
                var saveChanges by remember { mutableStateOf(fragment.getString(R.string.txt_save_changes)) }
                languageUtils.downloadLanguageStaticModel(
                    languageKey = fragment.getString(R.string.txt_save_changes),
                    dynamicString = { result ->
                        if (result.eventStatus == "success")
                            saveChanges = result.data?.translatedContent?.text.toString()
                    }
                )
                // The label is centered in the button, and the explicit 16.sp font size takes
                // precedence over the 14.sp in themeTextStyle.
                Text(
                    text = saveChanges,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(12.3.dp),
                    fontSize = 16.sp,
                    style = themeTextStyle
                )
            }

        }

    }

    // Hands the composer and change flags given by the host to the composable content
    override fun invoke(composer: Composer, changed: Int) {
        // Wraps displayUi in a composable lambda so the Composer and change flags received by
        // invoke can be passed on to it.
        val content: @Composable () -> Unit = { displayUi() }
        // A @Composable () -> Unit is called by the Compose runtime with a Composer and an Int of
        // change flags, so the cast lets this Function2 forward its two arguments unchanged.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
