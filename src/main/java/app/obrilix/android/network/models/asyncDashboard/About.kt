/*
 * Wraps a single href string; data class equality compares only that string.
 */
package app.obrilix.android.network.models.asyncDashboard

data class About(
    val href: String
)
