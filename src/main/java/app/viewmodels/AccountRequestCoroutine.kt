/*
 * Runs EditUserProfileFromUserRepo through safeApiCall and puts the returned Resource, success or
 * failure, into profile.
 */
package app.viewmodels

import api.safeApiCall
import api.requests.EditUserProfileFromUserRepo

suspend fun accountRequestCoroutine(viewModel: AccountViewModel, query: String?, id: String?, queryMap: HashMap<String, Any>?) {
    viewModel.profile.value = safeApiCall(EditUserProfileFromUserRepo(viewModel.repository, query, id, queryMap))
}
