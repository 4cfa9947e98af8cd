/*
 * Bundles read-only term fields, including a nested Links value and an integer id.
 */
package app.obrilix.android.network.models.postDetailResponse

data class WpTerm(
    val embeddable: Boolean,
    val href: String,
    val taxonomy: String,
    val _links: Links,
    val id: Int,
    val link: String,
    val name: String,
    val slug: String
)
