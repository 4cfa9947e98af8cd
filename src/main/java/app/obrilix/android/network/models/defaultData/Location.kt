/*
 * Holds three strings, ad_position, item and module_name, with no defaults, so every caller must
 * supply all three.
 */
package app.obrilix.android.network.models.defaultData

data class Location(
    val ad_position: String,
    val item: String,
    val module_name: String
)
