/*
 * Holds a reply link's href together with its embeddable flag.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class Reply(
    val embeddable: Boolean,
    val href: String
)
