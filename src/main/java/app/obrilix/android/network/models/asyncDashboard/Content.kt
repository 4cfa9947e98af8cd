/*
 * Pairs rendered text with a protected flag; the backticks let the modifier keyword serve as a
 * property name.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Content(
        val `protected`: Boolean,
        val rendered: String
)
