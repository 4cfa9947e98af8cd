/*
 * Pairs a required href string with an embeddable flag, as an immutable value.
 */
package app.obrilix.android.network.models.postsData

data class Author(
    val embeddable: Boolean, val href: String
)
