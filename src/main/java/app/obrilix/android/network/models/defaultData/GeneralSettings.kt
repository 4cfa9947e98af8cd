/*
 * Holds general app settings parsed from JSON by Gson: on/off switches stored as nullable Ints and
 * two String URLs, each with a default value.
 */
package app.obrilix.android.network.models.defaultData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson uses it, so
 * missing keys keep these defaults, while explicit JSON nulls still become null.
 */
data class GeneralSettings(
    val guest_browsing_allowed_bool: Int? = 0,
    val social_login_fb_allowed_bool: Int? = 0,
    val social_login_google_allowed_bool: Int? = 0,
    val user_registration_allowed_bool: Int? = 0,
    val website_terms_conditions_page_url: String? = "",
    val is_login_first_screen: Int? = 1,
    val disable_login_signup_module: Int? = 0,
    val app_share_allowed_bool: Int? = 1,
    val app_share_url: String? = "",
    val enable_login_with_email: Int? = 0,
    val force_app_to_update_latest_version: Int? = 0,
    val enable_language_selection: Int? = 0,
    val enable_auto_translate: Int? = 1,
    val enable_offline_mode: Int? = 0,
    val enable_prompt_on_exit: Int? = 1,
    @SerializedName("prevent_screenshot")
    val prevent_screenshot: Int? = 0,

    )
