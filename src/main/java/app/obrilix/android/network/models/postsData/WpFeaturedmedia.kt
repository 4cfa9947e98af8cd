/*
 * Holds an embeddable flag and an href; instances with equal fields are equal.
 */
package app.obrilix.android.network.models.postsData

data class WpFeaturedmedia(
    val embeddable: Boolean,
    val href: String
)
