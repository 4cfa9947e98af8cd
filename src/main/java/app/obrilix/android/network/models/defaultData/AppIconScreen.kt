/*
 * Holds icon-screen settings as nullable properties that default to an empty string or zero, and
 * implements Serializable so instances can pass through Java serialization.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

/**
 * Defaults apply only when an argument is omitted, so an explicit null still yields null.
 */
data class AppIconScreen(
    val app_icon_text: String? = "",
    val app_icon_text1024x1024: String? = "",
    val app_icon_text144x144: String? = "",
    val app_icon_text192x192: String? = "",
    val app_icon_text36x36: String? = "",
    val app_icon_text48x48: String? = "",
    val app_icon_text512x512: String? = "",
    val app_icon_text72x72: String? = "",
    val app_icon_text96x96: String? = "",
    val background_color: String? = "",
    val font_name: String? = "",
    val user_id: Int? = 0,
    val app_id: Int? = 0,
    val font_size: String? = "",
    val icon: String? = "",
    val text_color: String? = ""
) : Serializable
