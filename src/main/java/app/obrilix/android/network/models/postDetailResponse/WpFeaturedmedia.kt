/*
 * Combines an embeddable flag with an href string as one immutable value.
 */
package app.obrilix.android.network.models.postDetailResponse

data class WpFeaturedmedia(
    val embeddable: Boolean,
    val href: String
)
