/*
 * Holds checkout flags as nullable Ints that default to 1. The first flag has no @SerializedName,
 * so its JSON key is its property name.
 */
package app.obrilix.android.network.models.defaultData

import com.google.gson.annotations.SerializedName

data class CheckoutSettings(
    val show_payment_methods_screen_bool: Int? = 1,
    @SerializedName("show_update_profile_toogle_on_checkout")
    val show_update_profile_toggle_on_checkout: Int? = 1,
)
