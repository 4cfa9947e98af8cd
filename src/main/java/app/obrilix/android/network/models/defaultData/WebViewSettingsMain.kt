/*
 * Holds the web view display and behavior settings as a data class whose constructor gives every
 * property a default, so an instance built from only some values still fills the rest; switches
 * are Ints set to 1 or 0, not Booleans.
 */
package app.obrilix.android.network.models.defaultData

/**
 * Every property except enable_pull_to_refresh is nullable, so an explicit null replaces the
 * default and readers must handle it; native_loader_duration holds a number as the String "0", and
 * last_updated_timestamp and css_to_override default to null.
 */
data class WebViewSettingsMain(
    val show_domain : Int? = 1,
    val show_back_and_forth_arrows : Int? = 1,
    val show_options_shortcut : Int? = 1,
    val show_app_header_bool : Int? = 1,
    val show_web_view_header_bool : Int? = 1,
    val show_web_view_footer_bool : Int? = 1,
    val show_web_view_sidebar_bool : Int? = 1,
    val hide_html_element_by_class : String? = "",
    val hide_html_element_by_id : String? = "",
    val enable_pinch_to_zoom_bool : Int? = 0,
    val remember_cookies_bool : Int? = 0,
    val show_native_loader : Int? = 1,
    val native_loader_duration : String? = "0",
    val show_website_title: Int? = 1,
    val show_custom_title: Int? = 0,
    val custom_title: String? = "",
    val title_alignment: String? = "",
    val background_color: ColorObject2? = ColorObject2(),
    val border_color: ColorObject2? =  ColorObject2(),
    val icon_color: ColorObject2? = ColorObject2(),
    val text_color: ColorObject2? = ColorObject2(),
    val last_updated_timestamp: String? = null,
    val enable_pull_to_refresh: Int = 1,
    val append_app_code_version_in_user_agent: Int? = 1,
    val enable_override_css_feature: Int? = 0,
    val css_to_override: String? = null,
    val enable_website_cache_policy: Int? = 1,
    val enable_forceful_cache_webpages: Int? = 0,
    val number_of_days_to_cache: Int? = 0,
    val number_of_days_to_cache_format: String? = "days"
)
