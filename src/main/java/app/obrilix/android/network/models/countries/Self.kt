/*
 * Holds one href, the same shape as Collection but kept as a separate type.
 */
package app.obrilix.android.network.models.countries

data class Self(
    val href: String
)
