package api.requests

/**
 * Reads a review's rating; queryParameters are forwarded unchanged and no token is sent.
 */
class FetchReviewRating(private val repository: ReviewApiHolder, private val reviewId:String?, private val queryParameters: HashMap<String, Any>?) {

    suspend operator fun invoke() = repository.api.getReviewRating(reviewId, queryParameters, repository.buildHeaders())

}
