/*
 * Runs RegisterUserRequest through safeApiCall and stores the returned Resource, success or
 * failure, in account.
 */
package app.viewmodels

import api.safeApiCall
import api.requests.RegisterUserRequest

suspend fun accountProfileCoroutine(viewModel: AccountViewModel, query: String?, queryMap: HashMap<String, Any>?) {
    viewModel.account.value = safeApiCall(RegisterUserRequest(viewModel.repository, query, queryMap))
}
