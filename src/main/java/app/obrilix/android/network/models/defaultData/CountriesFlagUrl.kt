/*
 * Holds a nullable flag URL string that defaults to empty.
 */
package app.obrilix.android.network.models.defaultData

data class CountriesFlagUrl(
    val flag_url: String? = ""
)
