/*
 * Wraps one required href string in a data class compared by value.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Collection(
    val href: String
)
