package app.viewmodels

import api.safeApiCall
import api.requests.FetchReviewRating

suspend fun addressListCoroutine(viewModel: PagedSearchViewModel, query: String?, queryMap: HashMap<String, Any>?) {
    // The result is written to loading whether it succeeded or failed.
    viewModel.loading.value = safeApiCall(FetchReviewRating(viewModel.repository, query, queryMap))
}
