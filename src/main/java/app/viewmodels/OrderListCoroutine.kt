package app.viewmodels

import api.safeApiCall
import api.requests.FetchUserProfileFromAuthRepo

suspend fun orderListCoroutine(viewModel: CheckoutViewModel, query: String?, id: String?) {
    // Writes the wrapped result to profileLiveData, replacing its earlier value.
    viewModel.profileLiveData.value = safeApiCall(FetchUserProfileFromAuthRepo(viewModel.repository, query, id))
}
