/*
 * Pairs a required href string with a required integer id.
 */
package app.obrilix.android.network.models.pagesData

data class PredecessorVersion(
    val href: String,
    val id: Int
)
