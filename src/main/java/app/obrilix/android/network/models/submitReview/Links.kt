/*
 * Groups href holders into three lists, one each for collection, self and up.
 */
package app.obrilix.android.network.models.submitReview

data class Links(
    val collection: List<Collection>,
    val self: List<Self>,
    val up: List<Up>
)
