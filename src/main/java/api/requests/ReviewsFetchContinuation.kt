package api.requests

import app.obrilix.android.network.models.reviews.ReviewData

/** Loads the first page of reviews at url. */
class ReviewsFetchContinuation(
    private val repository: ProductRepository,
    private val url: String?
) : suspend () -> ReviewData? {
    override suspend fun invoke() = repository.apiInterface.getProductReviews(url.orEmpty(), HashMap(), repository.buildHeaders())
}
