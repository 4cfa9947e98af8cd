/*
 * Describes one country by code and name, with its Links and a mutable list of State entries.
 */
package app.obrilix.android.network.models.countries

data class CountryDataItem(
    val _links: Links,
    val code: String,
    val name: String,
    val states: ArrayList<State>
)
