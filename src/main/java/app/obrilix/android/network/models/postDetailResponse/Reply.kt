/*
 * Holds a reply link's href and a flag for whether it is embeddable.
 */
package app.obrilix.android.network.models.postDetailResponse

data class Reply(
    val embeddable: Boolean,
    val href: String
)
