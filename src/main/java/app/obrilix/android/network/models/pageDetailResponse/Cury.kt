/*
 * Describes one curie entry: href, name, and whether the href is templated.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class Cury(
    val href: String,
    val name: String,
    val templated: Boolean
)
