package app.viewmodels

import api.safeApiCall
import api.requests.FetchAuthCookiesFromAuthRepo

suspend fun orderDetailCoroutine(viewModel: CheckoutViewModel, query: String?, id: String?) {
    // Writes the wrapped result to errorLiveData, replacing its earlier value.
    viewModel.errorLiveData.value = safeApiCall(FetchAuthCookiesFromAuthRepo(viewModel.repository, query, id))
}
