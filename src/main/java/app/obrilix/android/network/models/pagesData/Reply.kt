/*
 * Pairs a required embeddable flag with a required href string.
 */
package app.obrilix.android.network.models.pagesData

data class Reply(
    val embeddable: Boolean,
    val href: String
)
