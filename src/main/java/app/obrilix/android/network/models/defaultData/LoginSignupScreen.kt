/*
 * Holds the appearance settings for the login and signup screen: colors as hex strings and as
 * color objects, background and logo images, logo text with its font and size, layout, social icon
 * shape and opacity. Every field has a default, so a partly filled instance still has colors to
 * draw with. Because it implements java.io.Serializable, writing an instance this way needs each
 * non-null field value to be serializable as well.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

/**
 * Defaults are uneven, so check for null before use. Most strings default to "", but
 * login_screen_bg_image defaults to null. login_screen_button_color_object and both text color
 * objects default to null, while the other color objects get new instances. Font size is text such
 * as "20px" and must be parsed. For example, LoginSignupScreen() gives primary "#FFFFFF",
 * secondary "#94b4ff" and logo text "WAC".
 */
data class LoginSignupScreen(
    val login_screen_bg_image: String? = null,
    val login_screen_original_bg_image: String? = "",
    val login_screen_bg_color: String? = "",
    val login_screen_low_resolution_image: String? = "",
    val login_screen_primary_color: String? = "#FFFFFF",
    val login_screen_secondary_color: String? = "#94b4ff",
    val login_screen_button_color: String? = "#FFFFFF",
    val login_screen_button_text_color: String? = "#000000",
    val login_screen_app_logo_text: String? = "WAC",
    val login_screen_app_logo_text_color_object: ColorObject1? = ColorObject1(),
    val login_screen_app_logo_text_color: String? = "#FFFFFF",
    val login_screen_app_logo_text_font: String? = "outfit_regular",
    val login_screen_app_logo_text_font_size: String? = "20px",
    val login_screen_app_logo_image: String? = "",
    val login_screen_original_app_logo: String? = "",
    val login_screen_secondary_color_v2: String? = "#000000",
    val login_screen_primary_color_v2: String? = "#000000",
    val login_signup_screen_text: String? = "",
    val login_signup_screen_text_color: String? = "#000000",
    val login_signup_screen_text_font_family: String? = "",
    val login_signup_screen_text_font_size: String? = "",
    val social_icons_button_shape: String? = "",
    val login_screen_app_logo_alignment: String? = "",
    val app_id: Int? = 0,
    val user_id: Int? = 0,
    val opacity_percent: String? = "",
    val opacity_color: String? = "",
    val opacity_color_object: ColorObject1? = ColorObject1(),
    val login_screen_bg_color_object: ColorObject1? = ColorObject1(),
    val login_screen_button_color_object: ColorObject2? =null,
    val login_screen_button_text_color_object: ColorObject1? =ColorObject1(),
    val login_signup_screen_text_color_object: ColorObject2? = ColorObject2(),
    val login_screen_primary_color_object: ColorObject1? = ColorObject1(),
    val login_screen_secondary_color_object: ColorObject1? = ColorObject1(),
    val login_screen_layout: String = "",
    val login_screen_social_icons_shape: String = "",
    val login_screen_secondary_text_color_object: ButtonColorObject? = null,
    val login_screen_primary_text_color_object: ButtonColorObject? = null,
    val login_screen_social_icons_stack_status: Int? =0


) : Serializable
