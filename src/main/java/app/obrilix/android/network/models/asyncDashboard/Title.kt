/*
 * Holds one rendered string that defaults to empty, so Title() can be built without arguments.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Title(
    val rendered: String = ""
)
