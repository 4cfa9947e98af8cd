/*
 * Pairs an integer count with an href string as an immutable data class.
 */
package app.obrilix.android.network.models.pagesData

data class VersionHistory(
    val count: Int,
    val href: String
)
