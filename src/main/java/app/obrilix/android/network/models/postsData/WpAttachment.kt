/*
 * Immutable wrapper around one href string, with generated equals, hashCode and copy.
 */
package app.obrilix.android.network.models.postsData

data class WpAttachment(
    val href: String
)
