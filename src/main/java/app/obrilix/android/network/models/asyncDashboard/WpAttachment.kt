/*
 * Wraps a single required href string, and its data-class equality compares that value.
 */
package app.obrilix.android.network.models.asyncDashboard

data class WpAttachment(
    val href: String
)
