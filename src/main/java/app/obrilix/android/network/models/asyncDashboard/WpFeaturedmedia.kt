/*
 * Pairs an href string with an embeddable flag, and neither value has a default.
 */
package app.obrilix.android.network.models.asyncDashboard

data class WpFeaturedmedia(
    val embeddable: Boolean,
    val href: String
)
