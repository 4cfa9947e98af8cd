/*
 * Validates a shipping address form and submits it to the fragment when the user taps submit, but
 * only if AMSViewUtils.preventMultipleClicks() returns true. When the fragment reports
 * countriesReady, the required fields are checked in form order, from first name to postal code.
 * The first empty field stops the check, and its localized message goes to
 * AMSLanguageUtils.downloadLanguageStaticModel together with a ShippingResultHandler numbered 4
 * through 10. When all required fields have text, the country and state names are converted to
 * codes using the shipping countries from ApiData. Every value is then passed trimmed to
 * fragment.resolveShippingDetails. When countriesReady is false, validation is skipped and nine
 * empty strings are submitted.
 */
package app.ui

import androidx.compose.runtime.MutableState

import app.obrilix.android.R
import app.obrilix.android.network.ApiData

import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

class AddressSubmitAction(
    private val fragment: ShippingDetailsFragment,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val country: MutableState<String>,
    private val streetAddress: MutableState<String>,
    private val city: MutableState<String>,
    private val state: MutableState<String>,
    private val postalCode: MutableState<String>,
    private val company: MutableState<String>,
    private val phone: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // When preventMultipleClicks returns false, nothing in the body runs, so a rejected tap
        // neither shows a message nor submits.
        if (AMSViewUtils.preventMultipleClicks()) {
            // countriesReady chooses between the full validation below and the all-empty
            // submission in the else branch.
            if (fragment.countriesReady) {
                // isEmpty tests the untrimmed text, so a value of only spaces passes this check
                // and reaches resolveShippingDetails as an empty string after trimming; the same
                // holds for each field check below.
                if (firstName.value.isEmpty()) {
                    // Each failing field gets its own handler number, 4 for first name here, then
                    // 5 to 10 for the later fields in the same order as the checks.
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        fragment.getString(R.string.checkouttxtfirstnamerequired),
                        ShippingResultHandler(fragment, 4)
                    )
                } else {
                    if (lastName.value.isEmpty()) {
                        AMSLanguageUtils.downloadLanguageStaticModel(
                            fragment.getString(R.string.checkouttxtlastnamerequired),
                            ShippingResultHandler(fragment, 5)
                        )
                    } else {
                        if (country.value.isEmpty()) {
                            AMSLanguageUtils.downloadLanguageStaticModel(
                                fragment.getString(R.string.checkouttxtCountryRequired),
                                ShippingResultHandler(fragment, 6)
                            )
                        } else {
                            if (streetAddress.value.isEmpty()) {
                                AMSLanguageUtils.downloadLanguageStaticModel(
                                    fragment.getString(R.string.checkouttxtAddressRequired),
                                    ShippingResultHandler(fragment, 7)
                                )
                            } else {
                                if (city.value.isEmpty()) {
                                    AMSLanguageUtils.downloadLanguageStaticModel(
                                        fragment.getString(R.string.checkouttxtCityRequired),
                                        ShippingResultHandler(fragment, 8)
                                    )
                                } else {
                                    if (state.value.isEmpty()) {
                                        AMSLanguageUtils.downloadLanguageStaticModel(
                                            fragment.getString(R.string.checkouttxtStateRequired),
                                            ShippingResultHandler(fragment, 9)
                                        )
                                    } else {
                                        if (postalCode.value.isEmpty()) {
                                            AMSLanguageUtils.downloadLanguageStaticModel(
                                                fragment.getString(R.string.checkouttxtPostalCodeRequired),
                                                ShippingResultHandler(fragment, 10)
                                            )
                                        } else {
                                            // These start as the typed text, so if no country or
                                            // state matches by name, the trimmed input itself is
                                            // submitted as the code; for example, an unmatched
                                            // country typed as "Atlantis " is sent as "Atlantis".
                                            var selectedCountryCode = country.value.trim()
                                            var selectedStateCode = state.value.trim()
                                            // Matching compares names ignoring case against the
                                            // trimmed input.
                                            val filteredCountries =
                                                ApiData.getInstance().getAllShippingCountries(
                                                    fragment.requireContext()
                                                ).filter {
                                                    it.name.equals(
                                                        country.value.trim(), ignoreCase = true
                                                    )
                                                }
                                            if (filteredCountries.isNotEmpty()) {
                                                // When several countries share a name ignoring case,
                                                // only the first one in the ApiData list supplies
                                                // the code.
                                                selectedCountryCode = filteredCountries.first().code
                                                // States are searched only inside the matched
                                                // country, so when the country name has no match,
                                                // the state text is never converted to a code.
                                                val filteredStates = filteredCountries.first().states.filter {
                                                    it.name.equals(
                                                        state.value.trim(), ignoreCase = true
                                                    )
                                                }
                                                if (filteredStates.isNotEmpty()) {
                                                    // For example, typing "texas" matches a state named
                                                    // "Texas" in the matched country, and that state's
                                                    // code replaces the typed text.
                                                    selectedStateCode = filteredStates.first().code
                                                }
                                            }
                                            // All arguments are strings, so the compiler would not
                                            // catch a swap, and this order must follow the
                                            // parameter order of resolveShippingDetails; company
                                            // and phone are never checked and may be empty.
                                            fragment.resolveShippingDetails(
                                                firstName.value.trim(),
                                                lastName.value.trim(),
                                                company.value.trim(),
                                                selectedCountryCode,
                                                streetAddress.value.trim(),
                                                phone.value.trim(),
                                                city.value.trim(),
                                                selectedStateCode,
                                                postalCode.value.trim()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Without loaded countries, no field is read and all nine arguments are empty
                // strings.
                fragment.resolveShippingDetails(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            }
        }
    }
}
