/*
 * Immutable pair of an integer count and an href string, compared by value.
 */
package app.obrilix.android.network.models.postsData

data class VersionHistory(
    val count: Int,
    val href: String
)
