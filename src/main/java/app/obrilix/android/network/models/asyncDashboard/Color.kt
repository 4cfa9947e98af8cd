/*
 * Holds a Float alpha and a nullable hex string with a default, so only alpha must be passed.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Color(
    val alpha: Float,
    val hex: String?=""
)
