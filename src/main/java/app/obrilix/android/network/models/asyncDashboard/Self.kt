/*
 * Wraps a single href string.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Self(
    val href: String
)
