/*
 * Runs FetchUserProfileFromAltRepo through safeApiCall, sets updateResult to the Resource, then
 * immediately resets it to null.
 */
package app.viewmodels

import api.safeApiCall
import api.requests.FetchUserProfileFromAltRepo

suspend fun cartUpdateCoroutine(viewModel: CartViewModel, query: String?, queryMap: String?) {
    viewModel.updateResult.value = safeApiCall(FetchUserProfileFromAltRepo(viewModel.repository, query, queryMap))
    viewModel.updateResult.value = null
}
