/*
 * Pairs an href string with an embeddable boolean flag as one value.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Author(
    val embeddable: Boolean,
    val href: String
)
