/*
 * Holds the link and numeric id of a page's previous version.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class PredecessorVersion(
    val href: String,
    val id: Int
)
