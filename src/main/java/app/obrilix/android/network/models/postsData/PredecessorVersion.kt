/*
 * Holds the href and numeric id of a predecessor version link.
 */
package app.obrilix.android.network.models.postsData

data class PredecessorVersion(
    val href: String,
    val id: Int
)
