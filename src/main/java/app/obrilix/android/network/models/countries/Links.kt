/*
 * Groups the Collection and Self entries, each of which carries one href.
 */
package app.obrilix.android.network.models.countries

data class Links(
    val collection: List<Collection>,
    val self: List<Self>
)
