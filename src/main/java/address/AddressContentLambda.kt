/*
 * Renders an account address screen with Jetpack Compose: a billing box, a shipping box and, when
 * the fragment asks for it, an optional toggle row and a buy-now button. AddressContentLambda
 * holds the fragment, which supplies every colour, flag and string resource, together with the
 * nullable billing and shipping models. invoke passes the caller's composer to Content, which
 * builds the whole tree. Each address box turns the model's optional fields into a few text lines,
 * and joins street, city, state, country and postcode into one comma-separated line. In that line,
 * country and state codes are replaced by names from ApiData's country list when a match exists.
 * Titles start as local string resources and are replaced by whatever text AMSLanguageUtils hands
 * back.
 */
package address

import app.observers.ActionTask
import app.ui.AddressFragment
import app.ui.OpenAddressFormAction
import android.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import app.theme.ThemeColors

/**
 * All three properties are read during composition only. A null billing or shipping leaves its box
 * with just the title and the edit icon. Implementing Function2<Composer, Int, Unit> lets the
 * instance itself be passed wherever such a function is taken as composable content.
 */
class AddressContentLambda(
    val fragment: AddressFragment,
    val billing: Billing?,
    val shipping: Shipping?,
) : Function2<Composer, Int, Unit> {

    /**
     * Must run inside a composition, because it uses remember and painterResource. Both address
     * boxes share one styling: full width, 16dp side margins, a 10dp rounded background and a 1dp
     * border. The billing box has a 16dp top margin and the shipping box a 9dp one.
     */
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.background(
                color = fragment.profileBackColor,
            ),
        ) {

            // Billing box. Its inner column adds 14dp padding around the title row and the address
            // lines.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 16.dp, 16.dp, 0.dp)
                    .background(fragment.profileBoxBackColor, RoundedCornerShape(10.dp))
                    .border(BorderStroke(1.dp, fragment.profileBorderColor), RoundedCornerShape(10.dp)),
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    modifier = Modifier
                        .padding(14.dp)
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // remember keeps the title across recompositions, so a translated text
                        // written by the callback below is not reset to the resource string. The
                        // resource string is what shows until the callback writes a value.
                        val profitTitle = remember {
                            mutableStateOf(fragment.getString(R.string.billing_address))
                        }

                        val title001: String = fragment.getString(R.string.billing_address)
                        // The callback writes into the remembered state, and any text reading that
                        // state is redrawn when the value changes. The resource string itself is
                        // the lookup key. The call sits in the composable body, so it is made
                        // again whenever this row recomposes.
                        AMSLanguageUtils.downloadLanguageStaticModel(title001) {
                            profitTitle.value = it
                        }

                        // weight(1f) gives the title all the row width the icon does not use,
                        // which pushes the edit icon to the right end.
                        Text(
                            text = profitTitle.value,
                            modifier = Modifier
                                .padding(0.dp, 2.dp, 0.dp, 0.dp)
                                .weight(1f),
                            color = fragment.profileTextColor,
                            fontWeight = FontWeight.Bold,
                            fontSize = 14.sp,
                            fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                        )

                        // Tapping the pencil builds OpenAddressFormAction with 0 in this billing
                        // box, while the shipping box passes 1; that number is the only difference
                        // between the two edit actions.
                        Image(
                            painter = painterResource(R.drawable.icon_edit),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(
                                fragment.profileArrowColor,
                            ),
                            modifier = Modifier.clickable(onClick = OpenAddressFormAction(fragment, 0))
                        )


                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 10.dp, 0.dp, 0.dp)
                    ) {
                        Column {
                            // With a null billing model nothing is drawn under the title row.
                            billing?.let { address ->
                                var name: String = ""

                                // The name is first and last joined by one space when both are
                                // non-empty, otherwise whichever one is non-empty. For example,
                                // first "X" and last "Y" give "X Y"; first "" and last "Y" give
                                // "Y". When both are empty, no name line is drawn.
                                if (address.first_name.orEmpty().isNotEmpty()) {
                                    name += address.first_name.orEmpty()
                                    if (address.last_name.orEmpty().isNotEmpty()) {
                                        name += " " + address.last_name.orEmpty()
                                    }
                                } else if (address.last_name.orEmpty().isNotEmpty()) {
                                    name = address.last_name.orEmpty()
                                }
                                if (name.isNotEmpty()) {
                                    Text(
                                        text = name,
                                        color = fragment.profileText2Color,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                                    )
                                }
                                // A null or empty company adds no line. Every line after the name
                                // gets a 3.7dp top gap, while the name line has none.
                                address.company?.let { company ->
                                    if (company.isNotEmpty()) {
                                        val companyText = company

                                        Text(
                                            text = companyText,
                                            modifier = Modifier
                                                .padding(0.dp, 3.7.dp, 0.dp, 0.dp),
                                            color = fragment.profileText2Color,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                                        )
                                    }
                                }
                                // Email and phone lines appear only in the billing box; the
                                // shipping box draws no such lines.
                                if (address.email.orEmpty().isNotEmpty()) {
                                    Text(
                                        text = address.email.orEmpty(),
                                        modifier = Modifier
                                            .padding(0.dp, 3.7.dp, 0.dp, 0.dp),
                                        color = fragment.profileText2Color,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                                    )
                                }
                                if (address.phone.orEmpty().isNotEmpty()) {
                                    Text(
                                        text = address.phone.orEmpty(),
                                        modifier = Modifier
                                            .padding(0.dp, 3.7.dp, 0.dp, 0.dp),
                                        color = fragment.profileText2Color,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                                    )
                                }
                                // The combined address line is built only when at least one of the
                                // six parts is non-empty. Null parts count as empty through
                                // orEmpty.
                                if (arrayOf(
                                        address.address_1.orEmpty(), address.address_2.orEmpty(),
                                        address.city.orEmpty(), address.state.orEmpty(),
                                        address.country.orEmpty(), address.postcode.orEmpty()
                                    ).any { it.isNotEmpty() }

                                ) {
                                    // dir starts as address_1 and each later non-empty part is
                                    // appended after ", ". Worked example: address_1 "5 Main St",
                                    // city "Town", state code "CA", country code "US", postcode
                                    // "90001" give "5 Main St, Town, <state name>, <country name>,
                                    // 90001" when both codes are found in the list, and keep "CA"
                                    // and "US" otherwise.
                                    var dir: String =
                                        if (address.address_1.orEmpty().isNotEmpty()) address.address_1.orEmpty() else ""
                                    if (address.address_2.orEmpty().isNotEmpty()) dir += ", ${address.address_2.orEmpty()}"
                                    if (address.city.orEmpty().isNotEmpty()) dir += ", ${address.city.orEmpty()}"

                                    // Codes are shown as the country and state names when they are known
                                    var country = address.country.orEmpty()
                                    var state = address.state.orEmpty()
                                    // Country codes are compared without regard to case, and only
                                    // the first matching country is used. The state is looked up
                                    // only inside that country's states, again by case-insensitive
                                    // code with the first match winning. If no country matches,
                                    // both raw codes are kept.
                                    ApiData.getInstance().getAllCountries(fragment.requireContext()).filter {
                                        it.code.equals(
                                            address.country.orEmpty(),
                                            ignoreCase = true
                                        )
                                    }.let {
                                        if (it.isNotEmpty()) {
                                            country = it.first().name
                                            it.first().states.filter { state ->
                                                state.code.equals(
                                                    address.state.orEmpty(),
                                                    ignoreCase = true
                                                )
                                            }
                                                .let { states ->
                                                    if (states.isNotEmpty()) {
                                                        state = states.first().name
                                                    }
                                                }
                                        }
                                    }

                                    // State and country are added only when their raw codes were
                                    // non-empty. The text added is the looked-up name when one was
                                    // found, or else the code as stored.
                                    if (address.state.orEmpty().isNotEmpty()) dir += ", $state"
                                    if (address.country.orEmpty().isNotEmpty()) dir += ", $country"
                                    if (address.postcode.orEmpty().isNotEmpty()) dir += ", ${address.postcode.orEmpty()}"
                                    // the replaced string is not used, so the text keeps its separators
                                    if (dir.contains(", ")) dir.replace(", ", "")
                                    if (dir.isNotEmpty())
                                        // This is the last line of the box, so it alone gets a 2dp
                                        // bottom padding.
                                        Text(
                                            text = dir,
                                            modifier = Modifier
                                                .padding(0.dp, 3.7.dp, 0.dp, 2.dp),
                                            color = fragment.profileText2Color,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                                        )

                                }
                            }
                        }
                    }
                }

            }

            // Shipping box. Its layout matches the billing box, except for the 9dp top margin that
            // separates it from the box above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 9.dp, 16.dp, 0.dp)
                    .background(fragment.profileBoxBackColor, RoundedCornerShape(10.dp))
                    .border(BorderStroke(1.dp, fragment.profileBorderColor), RoundedCornerShape(10.dp)),
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    modifier = Modifier
                        .padding(14.dp)
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The same remembered-title pattern as the billing box, keyed by the
                        // shipping_address string.
                        val shippingTitle = remember {
                            mutableStateOf(fragment.getString(R.string.shipping_address))
                        }

                        val shippingTitleKey: String = fragment.getString(R.string.shipping_address)
                        AMSLanguageUtils.downloadLanguageStaticModel(shippingTitleKey) {
                            shippingTitle.value = it
                        }

                        Text(
                            text = shippingTitle.value,
                            modifier = Modifier
                                .padding(0.dp, 2.dp, 0.dp, 0.dp)
                                .weight(1f),
                            color = fragment.profileTextColor,
                            fontWeight = FontWeight.Bold,
                            fontSize = 14.sp,
                            fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                        )

                        Image(
                            painter = painterResource(R.drawable.icon_edit),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(
                                fragment.profileArrowColor,
                            ),
                            modifier = Modifier.clickable(onClick = OpenAddressFormAction(fragment, 1))
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 10.dp, 0.dp, 0.dp)
                    ) {
                        Column {
                            // With a null shipping model only the title row is drawn.
                            shipping?.let { address ->
                                var name: String = ""

                                // The else branch assigns last_name even when it is empty. The
                                // outcome still matches the billing rule: an empty result means no
                                // name line is drawn.
                                if (address.first_name.orEmpty().isNotEmpty()) {
                                    name += address.first_name.orEmpty()
                                    if (address.last_name.orEmpty().isNotEmpty()) {
                                        name += " " + address.last_name.orEmpty()
                                    }
                                } else  {
                                    name = address.last_name.orEmpty()
                                }
                                if (name.isNotEmpty()) {
                                    Text(
                                        text = name,
                                        color = fragment.profileText2Color,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                                    )
                                }
                                // orEmpty turns a null company into an empty string, so null and
                                // empty are both skipped. No email or phone lines follow in this
                                // box.
                                if (address.company.orEmpty().isNotEmpty()) {
                                    val companyText = address.company.orEmpty()

                                    Text(
                                        text = companyText,
                                        modifier = Modifier
                                            .padding(0.dp, 3.7.dp, 0.dp, 0.dp),
                                        color = fragment.profileText2Color,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                                    )
                                }
                                // The same six-part test as the billing box, applied to the
                                // shipping fields.
                                if (arrayOf(
                                        address.address_1.orEmpty(), address.address_2.orEmpty(),
                                        address.city.orEmpty(), address.state.orEmpty(),
                                        address.country.orEmpty(), address.postcode.orEmpty()
                                    ).any { it.isNotEmpty() }

                                ) {
                                    // dir is built in the same order as for billing: street,
                                    // second line, city, state, country, postcode, each after ",
                                    // ".
                                    var dir: String =
                                        if (address.address_1.orEmpty().isNotEmpty()) address.address_1.orEmpty() else ""
                                    if (address.address_2.orEmpty().isNotEmpty()) dir += ", ${address.address_2.orEmpty()}"
                                    if (address.city.orEmpty().isNotEmpty()) dir += ", ${address.city.orEmpty()}"

                                    // Codes are shown as the country and state names when they are known
                                    var country = address.country.orEmpty()
                                    var state = address.state.orEmpty()
                                    // The same country-list lookup as the billing box:
                                    // case-insensitive codes, first country match, then the first
                                    // state match within that country.
                                    ApiData.getInstance().getAllCountries(fragment.requireContext()).filter {
                                        it.code.equals(
                                            address.country.orEmpty(),
                                            ignoreCase = true
                                        )
                                    }.let {
                                        if (it.isNotEmpty()) {
                                            country = it.first().name
                                            it.first().states.filter { state ->
                                                state.code.equals(
                                                    address.state.orEmpty(),
                                                    ignoreCase = true
                                                )
                                            }
                                                .let { states ->
                                                    if (states.isNotEmpty()) {
                                                        state = states.first().name
                                                    }
                                                }
                                        }
                                    }

                                    // As in the billing box, the name or raw code is added only
                                    // when the stored code is non-empty.
                                    if (address.state.orEmpty().isNotEmpty()) dir += ", $state"
                                    if (address.country.orEmpty().isNotEmpty()) dir += ", $country"
                                    if (address.postcode.orEmpty().isNotEmpty()) dir += ", ${address.postcode.orEmpty()}"
                                    // the replaced string is not used, so the text keeps its separators
                                    if (dir.contains(", ")) dir.replace(", ", "")
                                    if (dir.isNotEmpty())
                                        Text(
                                            text = dir,
                                            modifier = Modifier
                                                .padding(0.dp, 3.7.dp, 0.dp, 2.dp),
                                            color = fragment.profileText2Color,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                                        )

                                }
                            }
                        }
                    }
                }
            }



            // Everything below, the optional toggle row and the buy-now button, appears only when
            // showLoginSection is true.
            if (fragment.showLoginSection
            ) {
                // The flag is seeded from fromCartScreen on first composition only. Later changes
                // to fromCartScreen are not picked up while this stays composed. ActionTask
                // receives this same state object, and the toggle icon reads it, so any write to
                // the state redraws the icon.
                val textFlag = remember {
                    mutableStateOf(fragment.fromCartScreen)
                }
                if (fragment.showSignupPrompt) {
                    // The whole row is one click target that runs ActionTask with 1, the fragment
                    // and the flag state. It uses the same box styling as the address boxes with a
                    // 9dp top margin.
                    Row(verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp, 9.dp, 16.dp, 0.dp)
                            .background(fragment.profileBoxBackColor, RoundedCornerShape(10.dp))
                            .border(BorderStroke(1.dp, fragment.profileBorderColor), RoundedCornerShape(10.dp))
                            .clip(
                                RoundedCornerShape(10.dp)
                            )
                            .clickable(onClick = ActionTask(1, fragment, textFlag))) {
                        // The icon follows the flag: the selected drawable when true, the
                        // deselected one when false. It is sized 20dp with padding around it.
                        Image(
                            painterResource(
                                id = if (textFlag.value)
                                    R.drawable.icon_toggle_selected_items
                                else
                                    R.drawable.icon_toggle_deselected_items
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 20.dp)
                                .size(20.dp)
                        )

                        // The same translation pattern, keyed by checkout_login_text2. This Text
                        // passes getCurrentParagraphFont straight through, so a null font leaves
                        // the inherited family in place rather than falling back to
                        // FontFamily.Default.
                        val languageKey = fragment.getString(R.string.checkout_login_text2)
                        val downloaded = remember {
                            mutableStateOf(fragment.getString(R.string.checkout_login_text2))
                        }
                        AMSLanguageUtils.downloadLanguageStaticModel(languageKey) {
                            downloaded.value  = it
                        }
                        Text(
                            text = downloaded.value ,
                            color = fragment.profileTextColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AMSFontUtils.getCurrentParagraphFont()
                        )
                    }
                }
                // The button text colour comes from the first entry of the theme's button text
                // colour list. A null list passes null to the util, while an empty list makes
                // get(0) throw.
                val buttonTxtColor = AMSThemeColorUtils.getEPButtonTextColor(
                    ThemeColors.getButtonTextColor().colorList?.get(0)
                )
                // The style sets colour, weight and font for the button label. The explicit
                // fontSize of 16sp given to the Text later takes precedence over the 14sp set
                // here.
                val style =
                    TextStyle(
                        color = buttonTxtColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: FontFamily.Default
                    )


                fragment.defaultData.theme?.base_style?.button_color_object?.app_data?.let {
                    ThemeColors.createHeaderColorModel(it)
                }
                fragment.defaultData.theme?.base_style?.button_color?.let {
                    ComposeColor(Color.parseColor(it))
                }

                // The button fill colour comes from the shared colour utilities, converted to a
                // Compose colour.
                val primaryColor = AMSComposeViewUtils.getComposeBackgroundColor(AMSColorUtils.getButtonBackgroundColor())

                // These are the outer margins of the button: 16dp at the sides and 20dp above and
                // below.
                val modifier1 = Modifier
                    .padding(16.dp, 20.dp, 16.dp, 20.dp)
                    .fillMaxWidth()

                // The background is drawn in the theme's button shape. The click lambda builds a
                // new OpenScreenAction from billing, fragment, 1 and shipping on each tap and
                // invokes it at once, so it sees the models this instance was created with.
                Box(
                    modifier1
                        .background(primaryColor, AMSIconUtils.getButtonShape())
                        .clickable(onClick = { androidx.room.OpenScreenAction(billing, fragment, 1, shipping).invoke() })
                        .clip(
                            AMSIconUtils.getButtonShape()
                        )
                ) {
                    // The same translation pattern for the button label, keyed by
                    // product_text_buynow.
                    val languageKey = fragment.getString(R.string.product_text_buynow)
                    val downloaded = remember {
                        mutableStateOf(fragment.getString(R.string.product_text_buynow))
                    }
                    AMSLanguageUtils.downloadLanguageStaticModel(languageKey) {
                        downloaded.value  = it
                    }
                    // The label is centred in the Box, and its 12.3dp padding on every side sets
                    // the button's height.
                    Text(
                        text = downloaded.value ,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(12.3.dp)
                        , style = style,
                        fontSize = 16.sp,
                    )
                }

            }


        }
    }

    // Composable form of the content; compiled, it takes the composer and the change flags.
    private val content: @Composable () -> Unit = { Content() }

    /**
     * invoke forwards the caller's composer and change flags unchanged into the content lambda,
     * which calls Content. The unchecked cast matches the composer-and-flags form named in the
     * comment above.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
