/*
 * Holds an integer id with name and slug strings, all required and non-null.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Category(
    val id: Int,
    val name: String,
    val slug: String
)
