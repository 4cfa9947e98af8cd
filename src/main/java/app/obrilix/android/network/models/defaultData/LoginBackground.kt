/*
 * Holds two nullable strings, Background and Original, with non-null defaults, so
 * LoginBackground() can be built without arguments.
 */
package app.obrilix.android.network.models.defaultData

data class LoginBackground(
    val Background: String? = "",
    val Original: String? = ""
)
