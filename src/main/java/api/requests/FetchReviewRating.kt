/*
 * Fetches the rating of one review as a suspend function, passing the query map as given and
 * headers built with no token argument.
 */
package api.requests

import app.obrilix.android.network.models.reviewRating.ReviewRatingData

class FetchReviewRating(private val repository: ReviewApiHolder, private val reviewId:String?, private val queryParameters: HashMap<String, Any>?) : suspend () -> ReviewRatingData? {

    override suspend fun invoke() = repository.apiInterface.getReviewRating(reviewId, queryParameters, repository.buildHeaders())

}
