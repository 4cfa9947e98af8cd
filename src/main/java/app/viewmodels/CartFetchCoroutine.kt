/*
 * Runs FetchAllCountries through safeApiCall and stores the returned Resource, success or failure,
 * in countResult.
 */
package app.viewmodels

import api.safeApiCall
import api.requests.FetchAllCountries

suspend fun cartFetchCoroutine(viewModel: CartViewModel, query: String?) {
    viewModel.countResult.value = safeApiCall(FetchAllCountries(viewModel.repository, query))
}
