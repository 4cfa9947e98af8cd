/*
 * Immutable holder for one rendered string, with generated equals, hashCode and copy.
 */
package app.obrilix.android.network.models.postsData

data class Title(
    val rendered: String
)
