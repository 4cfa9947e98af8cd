/*
 * Immutable holder for a single href string; equality compares only that string.
 */
package app.obrilix.android.network.models.postsData

data class Self(
    val href: String
)
