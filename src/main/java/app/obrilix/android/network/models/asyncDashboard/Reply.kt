/*
 * Holds an href string and an embeddable flag.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Reply(
    val embeddable: Boolean,
    val href: String
)
