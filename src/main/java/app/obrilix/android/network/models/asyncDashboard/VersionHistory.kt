/*
 * Immutable pair of a count and an href string, both required at construction.
 */
package app.obrilix.android.network.models.asyncDashboard

data class VersionHistory(
    val count: Int,
    val href: String
)
