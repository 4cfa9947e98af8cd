/*
 * Holds one link target from the response's links, as a single href.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class About(
    val href: String
)
