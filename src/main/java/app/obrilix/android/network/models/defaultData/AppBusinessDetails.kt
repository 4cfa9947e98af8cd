/*
 * Business contact phone, email and share value; each is nullable and defaults to an empty string.
 */
package app.obrilix.android.network.models.defaultData

data class AppBusinessDetails(
    val business_contact_phone: String? = "",
    val business_contact_email: String? = "",
    val share_app_value: String? = ""
)
