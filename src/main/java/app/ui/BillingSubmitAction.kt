/*
 * Validates a billing form held in Compose state and, once every required field passes, turns
 * typed country and state names into codes, records the store's ship-to setting in ApiData and
 * hands a Billing object to the fragment. The checks run in a fixed order and stop at the first
 * failure, passing that field's message string and a numbered FragmentResultHandler to
 * AMSLanguageUtils. Country and state names are resolved twice, first against ApiData's billing
 * countries and then against the fragment's mainCountriesList. Whether the fragment's
 * updateUserProfile or saveBillingDetails receives the result depends on fromCartScreen, a stored
 * login flag and radioDefaultSelection.
 */
package app.ui

import android.content.Context
import android.util.Patterns
import androidx.compose.runtime.MutableState
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.userProfile.Billing
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

/**
 * Each MutableState is only read here, never written, so the form keeps the text as typed; trimmed
 * copies are made only after validation has passed.
 */
class BillingSubmitAction(
    private val firstName: MutableState<String>,
    private val fragment: BillingDetailsFragment,
    private val lastName: MutableState<String>,
    private val email: MutableState<String>,
    private val phone: MutableState<String>,
    private val country: MutableState<String>,
    private val city: MutableState<String>,
    private val address: MutableState<String>,
    private val state: MutableState<String>,
    private val postcode: MutableState<String>,
    private val address2: MutableState<String>,
    private val company: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // A false result from the click guard ends the call before any field is read or any
        // message is shown.
        if (!AMSViewUtils.preventMultipleClicks()) {
            return
        }

        // Each empty check uses the raw value, so a name made only of spaces passes here but is
        // sent as an empty string after the trimming further down.
        if (firstName.value.isEmpty()) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.first_name),
                FragmentResultHandler(fragment, 3)
            )
            return
        }

        if (lastName.value.isEmpty()) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.last_name),
                FragmentResultHandler(fragment, 5)
            )
            return
        }

        if (email.value.isEmpty()) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.email_empty),
                FragmentResultHandler(fragment, 6)
            )
            return
        }
        // This runs only after the empty check above, so an empty email always gets the
        // empty-field message rather than the invalid-format one; matching is done on the
        // untrimmed text.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.value).matches()) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.please_enter_valid_email),
                FragmentResultHandler(fragment, 7)
            )
            return
        }

        if (phone.value.isEmpty()) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.enter_phonenumber),
                FragmentResultHandler(fragment, 8)
            )
            return
        }

        // The lower limit counts characters and the value is not trimmed yet, so "+1 555" passes
        // at 6 characters. The upper limit counts digits only, allowing up to 15.
        if (phone.value.length < 6 || phone.value.count { it.isDigit() } > 15) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.please_enter_valid_phone_number),
                FragmentResultHandler(fragment, 9)
            )
            return
        }

        // Country, city, address, state and postcode are checked only for emptiness, in that
        // order; whichever is empty first decides the message, and the rest are not examined.
        if (country.value.isEmpty()) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.billing_country),
                FragmentResultHandler(fragment, 10)
            )
            return
        }

        if (city.value.isEmpty()) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.billing_address),
                FragmentResultHandler(fragment, 11)
            )
            return
        }

        if (address.value.isEmpty()) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.blilling_city),
                FragmentResultHandler(fragment, 12)
            )
            return
        }

        if (state.value.isEmpty()) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.billing_state),
                FragmentResultHandler(fragment, 13)
            )
            return
        }

        if (postcode.value.isEmpty()) {
            AMSLanguageUtils.downloadLanguageStaticModel(
                fragment.getString(R.string.billing_zipcode),
                FragmentResultHandler(fragment, 4)
            )
            return
        }
        // To send country code
        var sendCountry = country.value.trim()
        // To send state code
        var sendState = state.value.trim()
        // The lookup compares the untrimmed country text case-insensitively with each country's
        // name. For example, "india" matches an entry named "India" and sendCountry becomes that
        // entry's code, while "India " with a trailing space matches nothing and the trimmed text
        // "India" is kept.
        val allCountries = ApiData.instance.getAllBillingCountries(fragment.requireContext())
        // Finding Selected country and state from existing list
        val countries = allCountries.filter { item ->
            item.name.equals(country.value, ignoreCase = true)
        }
        if (countries.isNotEmpty()) {
            sendCountry = countries.first().code
            // The state is searched only within the first matching country's states; when no state
            // name matches, sendState stays the trimmed typed text.
            val states = countries.first().states
            val selectedState = states.filter { item ->
                item.name.equals(state.value, ignoreCase = true)
            }
            if (selectedState.isNotEmpty()) {
                sendState = selectedState.first().code
            }
        }

        // These trimmed copies shadow the state properties from here on, so every value below,
        // including those passed to the fragment, is the trimmed text.
        val firstName = firstName.value.trim()
        val lastName = lastName.value.trim()
        val addressLine = address2.value.trim()
        val email = email.value.trim()
        val phone = phone.value.trim()
        val city = city.value.trim()
        val company = company.value.trim()
        val line1 = address.value.trim()
        val postcode = postcode.value.trim()
        // With no settingsData loaded, the method ends here after validation: no Billing is built,
        // no shipping flags change and the fragment is not called.
        if (fragment.settingsData != null) {
            // This second lookup matches mainCountriesList names against sendCountry and
            // sendState, which by now hold either the trimmed typed text or codes from the first
            // lookup; it replaces them with codes only when a name here equals that value.
            val countries = fragment.mainCountriesList.filter { item ->
                item.name.equals(sendCountry, ignoreCase = true)
            }
            if (countries.isNotEmpty()) {
                sendCountry = countries.first().code
                val states = countries.first().states
                val selectedState = states.filter { item ->
                    item.name.equals(sendState, ignoreCase = true)
                }
                if (selectedState.isNotEmpty()) {
                    sendState = selectedState.first().code
                }
            }

            // Billing is built from positional arguments, so reordering them changes which Billing
            // property receives each value.
            val billing = Billing(
                line1,
                addressLine,
                city,
                company,
                sendCountry,
                email,
                firstName,
                lastName,
                phone,
                postcode,
                sendState
            )
            // Only the first setting with id woocommerce_ship_to_destination is read; if none
            // exists, the ApiData shipping flags are left as they were.
            val shippingSettingData =
                fragment.settingsData!!.filter { item ->
                    item.id == "woocommerce_ship_to_destination"
                }
            if (shippingSettingData.isNotEmpty()) {
                try {
                    val value = shippingSettingData.first().value.toString()
                    // A value of "shipping" marks billing and shipping as the same and "billing"
                    // marks a different shipping address, both compared case-insensitively; any
                    // other value disables shipping without touching the other two flags.
                    if (value.equals("shipping", true)) {
                        ApiData.instance.setDifferentShippingAddress(false)
                        ApiData.instance.setSameBillingAndShippingAddress(true)
                    } else if (value.equals("billing", true)) {
                        ApiData.instance.setDifferentShippingAddress(true)
                        ApiData.instance.setSameBillingAndShippingAddress(false)
                    } else {
                        ApiData.instance.setShippingDisabled(true)
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception while reading the setting is printed and also disables
                    // shipping, the same outcome as an unrecognised value.
                    e.printStackTrace()
                    ApiData.instance.setShippingDisabled(true)
                }
            }

            // From the cart screen, a logged-in user with radioDefaultSelection set updates the
            // profile, and every other case saves billing details; outside the cart screen the
            // profile is always updated.
            if (fragment.fromCartScreen) {
                // The login flag is read from the private CMS_SHARED_PREFERENCES file and counts
                // as false when the isLoggedIn key is missing.
                val isLoggedIn =
                    fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                        .getBoolean("isLoggedIn", false)
                if (isLoggedIn) {
                    if (fragment.radioDefaultSelection) {
                        fragment.updateUserProfile(
                            billing,
                            firstName,
                            lastName,
                            company,
                            sendCountry,
                            line1,
                            addressLine,
                            city,
                            sendState,
                            postcode
                        )
                    } else {
                        fragment.saveBillingDetails(
                            billing,
                            firstName,
                            lastName,
                            company,
                            sendCountry,
                            line1,
                            addressLine,
                            city,
                            sendState,
                            postcode
                        )
                    }
                } else {
                    // With isLoggedIn false, saveBillingDetails is used whatever
                    // radioDefaultSelection holds.
                    fragment.saveBillingDetails(
                        billing,
                        firstName,
                        lastName,
                        company,
                        sendCountry,
                        line1,
                        addressLine,
                        city,
                        sendState,
                        postcode
                    )
                }
            } else {
                fragment.updateUserProfile(
                    billing,
                    firstName,
                    lastName,
                    company,
                    sendCountry,
                    line1,
                    addressLine,
                    city,
                    sendState,
                    postcode
                )
            }
        }
    }
}
