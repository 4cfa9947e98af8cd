/*
 * Holds an href with a name and a templated flag; all three must be given at construction.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Cury(
        val href: String,
        val name: String,
        val templated: Boolean
)
