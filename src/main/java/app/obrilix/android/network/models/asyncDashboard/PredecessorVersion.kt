/*
 * Holds an href string paired with an integer id.
 */
package app.obrilix.android.network.models.asyncDashboard

data class PredecessorVersion(
    val href: String,
    val id: Int
)
