/*
 * Pairs an author link's href with whether that link is embeddable.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class Author(
    val embeddable: Boolean,
    val href: String
)
