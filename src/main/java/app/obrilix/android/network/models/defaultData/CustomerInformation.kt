/*
 * Holds the settings for three contact entries (business email, business phone and share app) plus
 * one overall enable flag. Each entry has its own enable flag, title, icon, icon colour and value.
 */
package app.obrilix.android.network.models.defaultData

/**
 * Every property is nullable and has a default, so a constructor call may leave any of them out.
 * The enable flags default to 2, the value fields to "2", and the other strings to empty.
 */
data class CustomerInformation (
    val enable_customer_information_bool : Int? = 2,
    val business_email_title : String? = "",
    val business_phone_title : String? = "",
    val share_app_title : String? = "",
    val enable_business_email_bool : Int? = 2,
    val enable_share_app_bool : Int? = 2,
    val enable_business_phone_bool : Int? = 2,
    val business_email_icon : String? = "",
    val business_phone_icon : String? = "",
    val share_app_icon : String? = "",
    val business_email_value : String? = "2",
    val business_phone_value : String? = "2",
    val share_app_value : String? = "2",
    val business_email_iconcolor : String? = "",
    val business_phone_iconcolor : String? = "",
    val share_app_iconcolor : String? = "",
)
