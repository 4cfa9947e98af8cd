/*
 * A suspend function that fetches reviews for one product, forwarding the optional query map and
 * headers built with no token argument.
 */
package api.requests

import app.obrilix.android.network.models.reviews.ReviewData

class FetchProductReviews(private val repository: ReviewApiHolder, private val productId:String?, private val queryParameters: HashMap<String, Any>?) : suspend () -> ReviewData? {

    override suspend fun invoke() = repository.apiInterface.getProductReviews(productId, queryParameters, repository.buildHeaders())

}
