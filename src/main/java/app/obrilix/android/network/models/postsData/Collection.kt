/*
 * Wraps a single href string; two instances are equal when their hrefs match.
 */
package app.obrilix.android.network.models.postsData

data class Collection(
    val href: String
)
