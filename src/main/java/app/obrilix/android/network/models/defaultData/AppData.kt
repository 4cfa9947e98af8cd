/*
 * Holds colors with a type, angle (default 0) and locations; both lists default to null.
 */
package app.obrilix.android.network.models.defaultData

data class AppData(
    val colors: ArrayList<Colors>? = null,
    val type: String? = "",
    val angle: Int? = 0,
    val locations: ArrayList<String>? = null
)
