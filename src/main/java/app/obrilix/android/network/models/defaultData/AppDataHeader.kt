/*
 * Has the same fields and defaults as AppData, but as a separate type.
 */
package app.obrilix.android.network.models.defaultData

data class AppDataHeader(
    val colors: ArrayList<Colors>? = null,
    val type: String? = "",
    val angle: Int? = 0,
    val locations: ArrayList<String>? = null
)
