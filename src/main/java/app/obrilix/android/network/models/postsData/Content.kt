/*
 * Pairs a rendered string with a protected flag; the backticks let the keyword serve as a property
 * name.
 */
package app.obrilix.android.network.models.postsData

data class Content(
    val `protected`: Boolean, val rendered: String
)
