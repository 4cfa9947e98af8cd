package app.obrilix.android.network.models.reviewRating

/**
 * How many reviews a product has in all and per star count.
 */
data class ReviewRatingData(
    val total_star_ratings: Int = 0,
    val one_star_ratings: Int = 0,
    val two_star_ratings: Int = 0,
    val three_star_ratings: Int = 0,
    val four_star_ratings: Int = 0,
    val five_star_ratings: Int = 0
)
