/*
 * Groups the collection and self link lists, each holding href entries.
 */
package app.obrilix.android.network.models.settings

data class Links(
    val collection: List<Collection>,
    val self: List<Self>
)
