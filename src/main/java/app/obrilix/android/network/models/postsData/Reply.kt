/*
 * Immutable data class holding an embeddable flag and an href string, compared by value.
 */
package app.obrilix.android.network.models.postsData

data class Reply(
    val embeddable: Boolean,
    val href: String
)
