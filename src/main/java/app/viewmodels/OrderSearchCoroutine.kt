/*
 * Runs LoginCall through safeApiCall and stores the returned Resource, success or failure, in
 * loginLiveData.
 */
package app.viewmodels

import api.safeApiCall
import api.requests.LoginCall

suspend fun orderSearchCoroutine(viewModel: CheckoutViewModel, query: String, queryMap: HashMap<String, String>) {
    viewModel.loginLiveData.value = safeApiCall(LoginCall(viewModel.repository, query, queryMap))
}
