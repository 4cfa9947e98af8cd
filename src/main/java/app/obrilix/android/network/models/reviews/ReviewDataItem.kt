package app.obrilix.android.network.models.reviews

/**
 * One product review; review holds HTML.
 */
data class ReviewDataItem(
    val id: Int? = null,
    val product_id: Int? = null,
    val date_created: String? = null,
    val review: String? = null,
    val reviewer: String? = null,
    val reviewer_email: String? = null,
    val rating: Float = 0f,
    val verified: Boolean = false
)
