/*
 * Immutable value of an embeddable flag plus href and taxonomy strings, compared field by field.
 */
package app.obrilix.android.network.models.postsData

data class WpTerm(
    val embeddable: Boolean,
    val href: String,
    val taxonomy: String
)
