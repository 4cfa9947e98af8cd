/*
 * Holds one checkout field's settings and turns them into something a form can show.
 * getCustomField picks a display name, an input type and text prefilled from a Billing or Shipping
 * profile. isDefaultField names the built-in address, phone and email fields. getValidations,
 * isRequired and isEnabled read the loosely typed validate, required and enabled values into plain
 * lists and booleans, so callers need not check types themselves.
 */
package app.obrilix.android.network.models.checkoutFields

import android.content.Context
import app.obrilix.android.R
import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping

/**
 * Several properties are typed Any and may hold a Boolean, Int, String or list. Of these, only
 * required, enabled and validate are read in this class; the others are carried as they are.
 */
data class CustomCheckoutField(
    val autocomplete: String? = "",
    val `class`: Any,
    val country: String? = "",
    val country_field: String? = "",
    val custom: Any,
    val enabled: Any,
    val field_name: String? = "",
    val label: String? = "",
    val options: List<String>? = null,
    val placeholder: String? = "",
    val priority: Any,
    val required: Any,
    val type: String? = "",
    val validate: Any? = null,
    var userInput: String? = "",
) {
    /** What the additional-fields form collected for this field (text, chosen option, date or check state). */
    var value: Any? = null

    /**
     * Mutable result of getCustomField. Its setters let the method start from defaults and
     * overwrite the name, type and text branch by branch.
     */
    data class CustomField(
        var fieldName: String = "",
        var fieldType: String = "text",
        var fieldText: String = ""
    )

    /**
     * Builds the field first, then splits on type: exact "text" fields get localized names and
     * prefills for 20 known names, while other types take their name from label or placeholder and
     * prefill only country and state. A missing profile or property gives empty text, never null.
     */
    fun getCustomField(
        context: Context,
        billing: Billing? = null,
        shipping: Shipping? = null
    ): CustomField {

        /**
         * fieldName starts as the raw field_name, but every branch below overwrites it. A null
         * type is reported as fieldType "text" yet still takes the non-text branch, because null
         * == "text" is false.
         */
        val returnField = CustomField(field_name ?: "", type ?: "text")
        if (type == "text") {

            // Each paired case reads the billing profile when the name starts with billing_ and
            // the shipping profile otherwise. For example, shipping_city reads shipping?.city.
            when (field_name) {
                "shipping_first_name", "billing_first_name" -> {
                    returnField.fieldName = context.getString(R.string.field_first_name)
                    if (field_name == "billing_first_name") {
                        returnField.fieldText = billing?.first_name ?: ""
                    } else {
                        returnField.fieldText = shipping?.first_name ?: ""
                    }
                }
                "shipping_last_name", "billing_last_name" -> {
                    returnField.fieldName = context.getString(R.string.field_last_name)
                    if (field_name == "billing_last_name") {
                        returnField.fieldText = billing?.last_name ?: ""
                    } else {
                        returnField.fieldText = shipping?.last_name ?: ""
                    }
                }
                "shipping_company", "billing_company" -> {
                    returnField.fieldName = context.getString(R.string.field_company)
                    if (field_name == "billing_company") {
                        returnField.fieldText = billing?.company ?: ""
                    } else {
                        returnField.fieldText = shipping?.company ?: ""
                    }
                }
                "shipping_country", "billing_country" -> {
                    returnField.fieldName = context.getString(R.string.field_country)
                    if (field_name == "billing_country") {
                        returnField.fieldText = billing?.country ?: ""
                    } else {
                        returnField.fieldText = shipping?.country ?: ""
                    }
                }
                "shipping_address_1", "billing_address_1" -> {
                    returnField.fieldName = context.getString(R.string.field_street_address_1)
                    if (field_name == "billing_address_1") {
                        returnField.fieldText = billing?.address_1 ?: ""
                    } else {
                        returnField.fieldText = shipping?.address_1 ?: ""
                    }
                }
                "shipping_address_2", "billing_address_2" -> {
                    returnField.fieldName = context.getString(R.string.field_street_address_2)
                    if (field_name == "billing_address_2") {
                        returnField.fieldText = billing?.address_2 ?: ""
                    } else {
                        returnField.fieldText = shipping?.address_2 ?: ""
                    }
                }
                "shipping_city", "billing_city" -> {
                    returnField.fieldName = context.getString(R.string.field_town)
                    if (field_name == "billing_city") {
                        returnField.fieldText = billing?.city ?: ""
                    } else {
                        returnField.fieldText = shipping?.city ?: ""
                    }
                }
                "shipping_state", "billing_state" -> {
                    returnField.fieldName = context.getString(R.string.field_state)
                    if (field_name == "billing_state") {
                        returnField.fieldText = billing?.state ?: ""
                    } else {
                        returnField.fieldText = shipping?.state ?: ""
                    }
                }
                "shipping_postcode", "billing_postcode" -> {
                    returnField.fieldName = context.getString(R.string.field_postcode)
                    if (field_name == "billing_postcode") {
                        returnField.fieldText = billing?.postcode ?: ""
                    } else {
                        returnField.fieldText = shipping?.postcode ?: ""
                    }
                }
                "billing_phone" -> {
                    // Phone and email exist only as billing fields, and they are the only cases
                    // that change fieldType, to "number" and "email".
                    returnField.fieldName = context.getString(R.string.field_phone)
                    returnField.fieldType = "number"
                    returnField.fieldText = billing?.phone ?: ""
                }
                "billing_email" -> {
                    returnField.fieldName = context.getString(R.string.field_email_address)
                    returnField.fieldType = "email"
                    returnField.fieldText = billing?.email ?: ""
                }
                else -> {
                    // Unknown text fields use label, then placeholder, then "" when both are null
                    // or empty.
                    if (label.isNullOrEmpty()) {
                        if (placeholder.isNullOrEmpty()) {
                            returnField.fieldName = ""
                        } else {
                            returnField.fieldName = placeholder
                        }
                    } else {
                        returnField.fieldName = label
                    }
                }
            }

            // Runs after the when, so a non-empty placeholder replaces every name chosen above,
            // including the localized ones. For example, billing_city with placeholder "Town" ends
            // with fieldName "Town", not R.string.field_town. This step must stay after the when
            // to keep that precedence.
            if (!placeholder.isNullOrEmpty())
                returnField.fieldName = placeholder
        } else {

            // Here label wins over placeholder. Unlike the text branch, no later placeholder
            // override follows.
            if (label.isNullOrEmpty()) {
                if (placeholder.isNullOrEmpty()) {
                    returnField.fieldName = ""
                } else {
                    returnField.fieldName = placeholder
                }
            } else {
                returnField.fieldName = label
            }
            // Only country and state are prefilled for non-text types. State also replaces the
            // label-based name with the localized state string, while country keeps the name
            // chosen above.
            when (field_name) {
                "shipping_country", "billing_country" -> {
                    if (field_name == "billing_country") {
                        returnField.fieldText = billing?.country ?: ""
                    } else {
                        returnField.fieldText = shipping?.country ?: ""
                    }
                }
                "shipping_state", "billing_state" -> {
                    returnField.fieldName = context.getString(R.string.field_state)
                    if (field_name == "billing_state") {
                        returnField.fieldText = billing?.state ?: ""
                    } else {
                        returnField.fieldText = shipping?.state ?: ""
                    }
                }
            }
        }
        return returnField
    }

    /**
     * Lists the same 20 names that get special handling in the text branch of getCustomField, but
     * it checks only field_name and ignores type.
     */
    val isDefaultField: Boolean
        get() {
            return when (field_name) {
                "shipping_first_name", "billing_first_name",
                "shipping_last_name", "billing_last_name",
                "shipping_company", "billing_company",
                "shipping_country", "billing_country",
                "shipping_address_1", "billing_address_1",
                "shipping_address_2", "billing_address_2",
                "shipping_city", "billing_city",
                "shipping_state", "billing_state",
                "shipping_postcode", "billing_postcode",
                "billing_phone",
                "billing_email",
                -> true
                else -> false
            }
        }

    /**
     * Normalizes validate to a list of strings: a list keeps only its String elements, so
     * ["email", 3] gives ["email"]; a String becomes a one-item list; anything else gives an empty
     * list.
     */
    fun getValidations(): List<String> {
        if (validate == null) {
            return emptyList()
        } else {
            return try {
                if (validate is List<*>) {
                    (validate as List<*>).filterIsInstance<String>()
                } else if (validate is String) {
                    listOf((validate ?: "") as String)
                } else {
                    emptyList()
                }
            } catch (e: java.lang.Exception) {
                // Any exception during the conversion is printed and swallowed, and the method
                // returns an empty list instead.
                e.printStackTrace()
                emptyList()
            }
        }
    }

    /**
     * A Boolean is used as it is, an Int is true only when it equals 1, and a String is true only
     * for "true" in any case. A String "1", a Double 1.0 or null all give false.
     */
    val isRequired: Boolean
        get() = when (required) {
            is Boolean -> {
                required as Boolean
            }
            is Int -> {
                (required as Int) == 1
            }
            is String -> (required as String).equals("true", ignoreCase = true)
            else -> false
        }

    /**
     * Follows the same rules as isRequired: a Boolean as is, an Int only when 1, a String only for
     * "true" ignoring case, and anything else false.
     */
    val isEnabled: Boolean
        get() = when (enabled) {
            is Boolean -> {
                enabled as Boolean
            }
            is Int -> {
                (enabled as Int) == 1
            }
            is String -> (enabled as String).equals("true", ignoreCase = true)
            else -> false
        }

}
