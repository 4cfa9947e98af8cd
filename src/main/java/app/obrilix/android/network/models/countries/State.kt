/*
 * Names one state of a country by code and display name.
 */
package app.obrilix.android.network.models.countries

data class State(
    val code: String,
    val name: String
)
