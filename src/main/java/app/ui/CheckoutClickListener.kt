/*
 * Handles clicks on the checkout address editor, and the integer action picks what a click does:
 * toggle the updateProfileChecked flag and its checkbox icon, go back, or validate and save the
 * entered address. On save, billing fields are checked in list order, and the first failure shows
 * a toast and ends the click, so nothing is stored. Shipping fields then get required checks only.
 * Values that pass are collected by field_name into Billing and Shipping objects, with country and
 * state names turned into codes through ApiData's country list. The results and the field list are
 * stored through ApiData, two view-model flags are set and the next fragment opens.
 */
package app.ui

import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.countries.CountryDataItem
import app.obrilix.android.network.models.countries.State
import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping

/**
 * Each instance fixes its action at construction. Codes not listed in the when fall to the else
 * branch, which does the same toggle as codes 0 and 6.
 */
class CheckoutClickListener(val fragment: CheckoutFieldEditorFragment, val action:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Flips updateProfileChecked and sets the update-account icon to match the new value,
            // after starting the up_from_bottom animation on it.
            0 ->{
                fragment.binding.ivUpdateAccount.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.up_from_bottom))
                if (fragment.updateProfileChecked){
                    fragment.updateProfileChecked = false
                    fragment.binding.ivUpdateAccount.setImageResource(fragment.uncheckResId)
                }
                else{
                    fragment.updateProfileChecked = true
                    fragment.binding.ivUpdateAccount.setImageResource(fragment.checkTickResId)
                }
            }
            // Both codes leave the editor without validating or saving anything that was entered.
            3, 2 -> {
                fragment.goBack()
            }
            1 -> {
                // Hides the soft keyboard first. This is skipped silently when the fragment has no
                // view or activity, and validation goes on either way.
                fragment.view?.let { view ->
                    fragment.activity?.let { activity ->
                        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    }
                }
                // These field objects are what gets read for userInput below, and the same list is
                // stored at the end of a successful save.
                val checkoutFields = fragment.checkoutFields
                // Without a billing field list nothing can be validated or saved, so the user is
                // told to try again and the click ends here.
                if (checkoutFields.checkout_billing_fields == null) {
                    val noFieldMsg = fragment.getString(R.string.please_try_again)
                    // Toasts in this branch are shown only while the fragment is added, so
                    // requireContext is not reached on a detached fragment; a dropped message does
                    // not stop the return that follows.
                    if (fragment.isAdded) {
                        Toast.makeText(fragment.requireContext(), noFieldMsg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    //Validation
                    for (checkoutField in checkoutFields.checkout_billing_fields!!) {
                        // Disabled billing fields are skipped completely, so neither the required
                        // check nor any format check applies to them.
                        if (checkoutField.isEnabled) {
                            //Required Validation
                            if (checkoutField.isRequired) {
                                // Only null or zero-length input counts as missing. A value made
                                // of spaces, such as "   ", passes this check.
                                if (checkoutField.userInput == null || checkoutField.userInput!!.isEmpty()) {
                                    // The message is the field's display name with the
                                    // field_required string appended directly after it.
                                    val requiredFieldMessage =
                                        checkoutField.getCustomField(fragment.requireContext()).fieldName + fragment.getString(
                                            R.string.field_required
                                        )
                                    if (fragment.isAdded) {
                                        Toast.makeText(
                                            fragment.requireContext(),
                                            requiredFieldMessage,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    // Returning on the first failure means later fields are not
                                    // checked and nothing below is stored, so the user fixes one
                                    // field per attempt.
                                    return
                                }
                            }
                            //Validations Check
                            for (validations in checkoutField.getValidations()) {
                                if (validations.equals("phone", ignoreCase = true)) {
                                    // A phone number must have 6 to 14 characters
                                    val phone = checkoutField.userInput
                                    // Only the length is checked, with both ends included: "12345"
                                    // (5 characters) fails, while "123456" and a 14-character
                                    // value pass, and letters or symbols are not rejected.
                                    if (phone == null || phone.length !in 6..14) {
                                        val invalidData =
                                            fragment.getString(
                                                R.string.invalid_data,
                                                checkoutField.getCustomField(fragment.requireContext()).fieldName
                                            )
                                        if (fragment.isAdded) {
                                            Toast.makeText(
                                                fragment.requireContext(),
                                                invalidData,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        // A format failure shows invalid_data with the field name
                                        // filled in and ends the click, just as a missing required
                                        // value does.
                                        return
                                    }
                                } else if (validations.equals("email", ignoreCase = true)) {
                                    // Null input becomes the text "null" through toString, which
                                    // the email pattern rejects, so a missing value fails here
                                    // too.
                                    if (!Patterns.EMAIL_ADDRESS
                                            .matcher(checkoutField.userInput.toString()).matches()
                                    ) {
                                        val invalidData =
                                            fragment.getString(
                                                R.string.invalid_data,
                                                checkoutField.getCustomField(fragment.requireContext()).fieldName
                                            )
                                        if (fragment.isAdded) {
                                            Toast.makeText(
                                                fragment.requireContext(),
                                                invalidData,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        return
                                    }
                                } else if (validations.equals("number", ignoreCase = true)) {
                                    val input = checkoutField.userInput
                                    // Every character must be a digit, so "12a4" fails. An empty
                                    // string has no characters and passes.
                                    if (input == null || input.any { !it.isDigit() }) {
                                        val invalidData =
                                            fragment.getString(
                                                R.string.invalid_data,
                                                checkoutField.getCustomField(
                                                    fragment.requireContext()
                                                ).fieldName
                                            )
                                        if (fragment.isAdded) {
                                            Toast.makeText(
                                                fragment.requireContext(),
                                                invalidData,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // Shipping fields are checked only when shipping is on and a separate address
                    // was chosen. Otherwise the billing values are reused further down.
                    if (fragment.shippingEnabled) {
                        if (fragment.shipToDifferentAddress) {
                            // Unlike billing, shipping fields get only the required check, with no
                            // isEnabled filter and no format validations. A null list means no
                            // checks at all.
                            for (checkoutField in checkoutFields.checkout_shipping_fields.orEmpty()) {
                                //Required Validation
                                if (checkoutField.isRequired) {
                                    if (checkoutField.userInput == null || checkoutField.userInput!!.isEmpty()) {
                                        val requiredFieldMessage =
                                            checkoutField.getCustomField(fragment.requireContext()).fieldName + fragment.getString(
                                                R.string.field_required
                                            )
                                        if (fragment.isAdded) {
                                            Toast.makeText(
                                                fragment.requireContext(),
                                                requiredFieldMessage,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // These defaults are what gets stored for any billing field that is absent
                    // from the list.
                    var billing_first_name = ""
                    var billing_last_name = ""
                    var billing_company  = ""
                    var billing_country_code = ""
                    // Starts empty, so a state entered without a matched country is kept as typed.
                    var billing_state_list: List<State?>? = ArrayList()
                    var billing_address_1 = ""
                    var billing_address_2 = ""
                    var billing_city = ""
                    var billing_state = ""
                    var billing_postcode = ""
                    var billing_phone = ""
                    var billing_email = ""

                    // Each field is matched by exact field_name. If a name appears twice, the
                    // value from the later field wins.
                    for (i in 0 until checkoutFields.checkout_billing_fields!!.size) {
                        val checkoutField = checkoutFields.checkout_billing_fields!![i]
                        if (checkoutField.field_name == "billing_first_name") {
                            billing_first_name = checkoutField.userInput ?: ""
                        }
                        if (checkoutField.field_name == "billing_last_name") {
                            billing_last_name = checkoutField.userInput ?: ""
                        }
                        if (checkoutField.field_name == "billing_company") {
                            billing_company = checkoutField.userInput ?: ""
                        }
                        if (checkoutField.field_name == "billing_country") {
                            // The entered country name is compared, ignoring case, with the names
                            // in ApiData's country list. For example, "france" matches an entry
                            // named "France", whose code and states are taken. With no match, the
                            // code stays empty and the state list stays as it was.
                            val countryDataItem: CountryDataItem? =
                                ApiData.instance
                                    .getAllCountries(fragment.requireContext() ).find { it.name.equals(checkoutField.userInput, true) }
                            if (countryDataItem != null) {
                                billing_country_code = countryDataItem.code
                                billing_state_list = countryDataItem.states
                            }
                        }
                        if (checkoutField.field_name == "billing_address_1") {
                            billing_address_1 = checkoutField.userInput ?: ""
                        }
                        if (checkoutField.field_name == "billing_address_2") {
                            billing_address_2 = checkoutField.userInput ?: ""
                        }
                        if (checkoutField.field_name == "billing_city") {
                            billing_city = checkoutField.userInput ?: ""
                        }
                        if (checkoutField.field_name == "billing_state") {
                            // The state list is the one set by the billing_country field, so this
                            // depends on that field coming earlier in the list. If it comes later,
                            // the list is still empty here and the typed text is stored.
                            if (billing_state_list!!.isEmpty()) {
                                billing_state = checkoutField.userInput ?: ""
                            } else {
                                // A state name found in the country's list, ignoring case, is
                                // stored as that state's code; otherwise the typed text is kept.
                                val billingStateData = billing_state_list?.find { it?.name.equals(checkoutField.userInput, true) }
                                if (billingStateData != null) {
                                    billing_state = billingStateData.code
                                }
                                else{
                                    billing_state = checkoutField.userInput ?: ""
                                }
                            }
                        }
                        if (checkoutField.field_name == "billing_postcode") {
                            billing_postcode = checkoutField.userInput ?: ""
                        }
                        if (checkoutField.field_name == "billing_phone") {
                            billing_phone = checkoutField.userInput ?: ""
                        }
                        if (checkoutField.field_name == "billing_email") {
                            billing_email = checkoutField.userInput ?: ""
                        }
                    }
                    // These are declared without values, and each is assigned in both branches
                    // below before it is used.
                    var shipping_first_name: String
                    var shipping_last_name: String
                    var shipping_company : String
                    var shipping_country_code: String
                    var shipping_state_list: List<State?>? = ArrayList()
                    var shipping_address_1: String
                    var shipping_address_2: String
                    var shipping_city: String
                    var shipping_state: String
                    var shipping_postcode: String

                    // Shipping to the billing address: every shipping value is copied from the
                    // billing values just collected, including the resolved country and state
                    // codes.
                    if (fragment.shippingEnabled && !fragment.shipToDifferentAddress){
                        shipping_first_name = billing_first_name
                        shipping_last_name = billing_last_name
                        shipping_company = billing_company
                        shipping_country_code = billing_country_code
                        shipping_address_1 = billing_address_1
                        shipping_address_2 = billing_address_2
                        shipping_city = billing_city
                        shipping_state = billing_state
                        shipping_postcode = billing_postcode

                    } else {
                        // Reached both when a separate shipping address was chosen and when
                        // shipping is off. Any field missing from the list stays empty.
                        shipping_first_name = ""
                        shipping_last_name = ""
                        shipping_company     = ""
                        shipping_country_code = ""
                        shipping_address_1 = ""
                        shipping_address_2 = ""
                        shipping_city = ""
                        shipping_state = ""
                        shipping_postcode = ""
                        // A null checkout_shipping_fields list is read as empty here, as in the
                        // validation above.
                        for (i in 0 until (checkoutFields.checkout_shipping_fields?.size ?: 0)) {
                            // The !! holds because the loop runs zero times when the list is null.
                            val checkoutField = checkoutFields.checkout_shipping_fields!![i]
                            if (checkoutField.field_name == "shipping_first_name") {
                                shipping_first_name = checkoutField.userInput ?: ""
                            }
                            if (checkoutField.field_name == "shipping_last_name") {
                                shipping_last_name = checkoutField.userInput ?: ""
                            }
                            if (checkoutField.field_name == "shipping_company") {
                                shipping_company = checkoutField.userInput ?: ""
                            }
                            if (checkoutField.field_name == "shipping_country") {
                                // Empty shipping country input leaves both the code and the state
                                // list empty.
                                if (!checkoutField.userInput.isNullOrEmpty()) {
                                    val countries = ApiData.instance.getAllCountries(fragment.requireContext())
                                    val countryDataItem = countries
                                        .find { it.name.equals(checkoutField.userInput, true) }
                                    if (countryDataItem != null) {
                                        // This loop lands on the same first case-insensitive match
                                        // as the find above, then takes its code and states.
                                        for (country in countries) {
                                            if (country.name.equals(checkoutField.userInput, ignoreCase = true)) {
                                                shipping_country_code = country.code
                                                shipping_state_list = country.states
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            if (checkoutField.field_name == "shipping_address_1") {
                                shipping_address_1 = checkoutField.userInput ?: ""
                            }
                            if (checkoutField.field_name == "shipping_address_2") {
                                shipping_address_2 = checkoutField.userInput ?: ""
                            }
                            if (checkoutField.field_name == "shipping_city") {
                                shipping_city = checkoutField.userInput ?: ""
                            }
                            if (checkoutField.field_name == "shipping_state") {
                                // As with billing, this uses the state list set by a
                                // shipping_country field earlier in the list. Empty input leaves
                                // the state empty.
                                if (!checkoutField.userInput.isNullOrEmpty()) {
                                    if (shipping_state_list!!.isEmpty()) {
                                        shipping_state = checkoutField.userInput ?: ""
                                    } else {
                                        val shippingStateData =
                                            shipping_state_list?.find { it?.name.equals(checkoutField.userInput, true) }
                                        if (shippingStateData != null) {
                                            shipping_state = shippingStateData.code
                                        } else {
                                            shipping_state = checkoutField.userInput ?: ""
                                        }
                                    }
                                }
                            }
                            if (checkoutField.field_name == "shipping_postcode") {
                                shipping_postcode = checkoutField.userInput ?: ""
                            }
                        }

                    }
                    //Update User data in local
                    val billingParams = Billing(
                        billing_address_1,
                        billing_address_2,
                        billing_city,
                        billing_company,
                        billing_country_code,
                        billing_email,
                        billing_first_name,
                        billing_last_name,
                        billing_phone,
                        billing_postcode,
                        billing_state

                    )
                    // Arguments are passed by position, so their order must follow the
                    // constructor's parameters. Shipping takes no phone or email.
                    val shippingParams = Shipping(
                        shipping_address_1,
                        shipping_address_2,
                        shipping_city,
                        shipping_company,
                        shipping_country_code,
                        shipping_first_name,
                        shipping_last_name,
                        shipping_postcode,
                        shipping_state
                    )
                    // Storing is reached only after every check has passed, with billing written
                    // before shipping.
                    ApiData.instance.storeLocalBillingData(fragment.requireContext(),billingParams)
                    // The field list is stored next, with the user inputs it now holds.
                    ApiData.instance.storeLocalShippingData(fragment.requireContext(),shippingParams)
                    //Store local data for field
                    ApiData.instance.setCheckoutFields(
                        fragment.requireContext() ,
                        fragment.checkoutFields
                    )
                    // Both flags read the same updateProfileChecked value, and each is gated by
                    // whether its own row is visible, so with both rows hidden both become false.
                    fragment.checkoutAddressViewModel.shippingUpdate.value =
                        (fragment.binding.clCreateAccount.visibility == View.VISIBLE && fragment.updateProfileChecked)
                    fragment.checkoutAddressViewModel.cartUpdate.value =
                        (fragment.binding.clUpdateAccount.visibility == View.VISIBLE && fragment.updateProfileChecked)
                    // The next screen opens only after the data is stored and the flags are set.
                    fragment.openFragment(AdditionalFieldFragment())
                }
            }
            // Codes 4 and 5 behave the same way. They flip the same updateProfileChecked flag as
            // code 0, but animate and redraw the create-account icon instead.
            4 -> {
                fragment.binding.ivCreateAccount.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.up_from_bottom))
                if (fragment.updateProfileChecked) {
                    fragment.updateProfileChecked = false
                    fragment.binding.ivCreateAccount.setImageResource(fragment.uncheckResId)
                } else {
                    fragment.updateProfileChecked = true
                    fragment.binding.ivCreateAccount.setImageResource(fragment.checkTickResId)
                }
            }
            5 -> {
                fragment.binding.ivCreateAccount.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.up_from_bottom))
                if (fragment.updateProfileChecked){
                    fragment.updateProfileChecked = false
                    fragment.binding.ivCreateAccount.setImageResource(fragment.uncheckResId)
                }
                else{
                    fragment.updateProfileChecked = true
                    fragment.binding.ivCreateAccount.setImageResource(fragment.checkTickResId)
                }
            }
            // Same as code 0: the update-account icon is animated and toggled.
            6 ->{
                fragment.binding.ivUpdateAccount.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.up_from_bottom))
                if (fragment.updateProfileChecked){
                    fragment.updateProfileChecked = false
                    fragment.binding.ivUpdateAccount.setImageResource(fragment.uncheckResId)
                }
                else{
                    fragment.updateProfileChecked = true
                    fragment.binding.ivUpdateAccount.setImageResource(fragment.checkTickResId)
                }
            }
            else->{
                // Any other code also animates and toggles the update-account icon.
                fragment.binding.ivUpdateAccount.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.up_from_bottom))
                if (fragment.updateProfileChecked){
                    fragment.updateProfileChecked = false
                    fragment.binding.ivUpdateAccount.setImageResource(fragment.uncheckResId)
                }
                else{
                    fragment.updateProfileChecked = true
                    fragment.binding.ivUpdateAccount.setImageResource(fragment.checkTickResId)
                }
            }
        }
    }
}
