/*
 * Holds a single href string; Links keeps a list of these.
 */
package app.obrilix.android.network.models.countries

data class Collection(
    val href: String
)
