package api.requests

/**
 * queryParameters passes straight to the API; headers carry no auth token.
 */
class FetchProductReviews(private val repository: ReviewApiHolder, private val productId:String?, private val queryParameters: HashMap<String, Any>?) {

    suspend operator fun invoke() = repository.api.getProductReviews(productId, queryParameters, repository.buildHeaders())

}
