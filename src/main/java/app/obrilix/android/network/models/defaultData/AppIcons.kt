/*
 * Groups five nullable icon strings, each empty by default.
 */
package app.obrilix.android.network.models.defaultData

data class AppIcons(
    val Android: String? = "",
    val Crop: String? = "",
    val Display: String? = "",
    val Ios: String? = "",
    val Original: String? = ""
)
