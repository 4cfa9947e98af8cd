/*
 * Runs FetchAuthCookiesFromUserRepo through safeApiCall, sets updateResult to the Resource, then
 * immediately resets it to null.
 */
package app.viewmodels

import api.safeApiCall
import api.requests.FetchAuthCookiesFromUserRepo

suspend fun accountUpdateCoroutine(viewModel: AccountViewModel, query: String?, queryMap: String?) {
    viewModel.updateResult.value = safeApiCall(FetchAuthCookiesFromUserRepo(viewModel.repository, query, queryMap))
    viewModel.updateResult.value = null
}
