/*
 * Pairs an integer count with an href string in one immutable value.
 */
package app.obrilix.android.network.models.postDetailResponse

data class VersionHistory(
    val count: Int,
    val href: String
)
