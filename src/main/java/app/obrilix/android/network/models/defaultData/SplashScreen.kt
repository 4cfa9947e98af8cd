/*
 * Holds splash screen appearance settings as ten nullable strings that default to empty.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

/**
 * Defaults apply only to omitted arguments; explicit null stays possible, so readers handle both.
 */
data class SplashScreen(
    val app_icon_text1500x1500: String? = "",
    val app_logo_align: String? = "",
    val app_logo_img: String? = "",
    val app_logo_text: String? = "",
    val app_logo_text_color: String? = "",
    val app_logo_text_font: String? = "",
    val app_logo_text_fontsize: String? = "",
    val splash_background_color: String? = "",
    val splash_background_img: String? = "",
    val splash_bg_image_2688x1500: String? = "",
) : Serializable
