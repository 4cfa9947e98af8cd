/*
 * Holds an href with its embeddable flag and taxonomy string, and all three must be supplied.
 */
package app.obrilix.android.network.models.asyncDashboard

data class WpTerm(
    val embeddable: Boolean,
    val href: String,
    val taxonomy: String
)
