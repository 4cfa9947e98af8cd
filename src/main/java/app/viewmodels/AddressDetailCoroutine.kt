package app.viewmodels

import api.safeApiCall
import api.requests.FetchProductReviews

suspend fun addressDetailCoroutine(viewModel: PagedSearchViewModel, query: String?, queryMap: HashMap<String, Any>?) {
    // The result is written to reviewsData whether it succeeded or failed.
    viewModel.reviewsData.value = safeApiCall(FetchProductReviews(viewModel.repository, query, queryMap))
}
