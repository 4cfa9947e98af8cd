/*
 * Holds one href string as an immutable value that compares equal by its content.
 */
package app.obrilix.android.network.models.postsData

data class About(
    val href: String
)
