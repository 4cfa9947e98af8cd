/*
 * Keeps height, length and width as plain strings; no numeric conversion or checking is done here.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Dimensions(
        val height: String,
        val length: String,
        val width: String
)
