/*
 * Same shape as Content, but both fields have defaults, so an empty excerpt needs no arguments.
 */
package app.obrilix.android.network.models.commonModel

data class Excerpt(
    val `protected`: Boolean = false,
    val rendered: String = ""
)
