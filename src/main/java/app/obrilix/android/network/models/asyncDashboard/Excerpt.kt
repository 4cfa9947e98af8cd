/*
 * Has the same shape as Content, rendered text plus a protected flag, but is a separate type.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Excerpt(
        val `protected`: Boolean,
        val rendered: String
)
