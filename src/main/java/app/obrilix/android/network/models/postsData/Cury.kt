/*
 * Carries href, name and a templated flag; all three must be supplied, and none may be null.
 */
package app.obrilix.android.network.models.postsData

data class Cury(
    val href: String, val name: String, val templated: Boolean
)
