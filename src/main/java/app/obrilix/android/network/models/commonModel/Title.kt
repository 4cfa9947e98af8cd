/*
 * Wraps only a rendered string, with no protected flag, unlike Content and Excerpt.
 */
package app.obrilix.android.network.models.commonModel

data class Title(
    val rendered: String
)
