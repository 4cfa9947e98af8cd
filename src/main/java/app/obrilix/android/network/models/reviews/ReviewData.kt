package app.obrilix.android.network.models.reviews

/**
 * A page of product reviews.
 */
class ReviewData : ArrayList<ReviewDataItem>()
