package app.viewmodels

import api.safeApiCall
import api.requests.FetchReviewRating

suspend fun addressListCoroutine(viewModel: PagedSearchViewModel, query: String?, queryMap: HashMap<String, Any>?) {
    // The result is written to starRatingsData whether it succeeded or failed.
    viewModel.starRatingsData.value = safeApiCall(FetchReviewRating(viewModel.repository, query, queryMap))
}
