/*
 * Pairs rendered text with a protected flag; both must be given, and the backticks let the
 * protected modifier word serve as a name.
 */
package app.obrilix.android.network.models.commonModel

data class Content(
    val `protected`: Boolean,
    val rendered: String
)
