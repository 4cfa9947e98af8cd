package app.viewmodels

import api.safeApiCall
import api.requests.FetchAuthCookiesFromAuthRepo

suspend fun orderDetailCoroutine(viewModel: CheckoutViewModel, query: String?, id: String?) {
    // Writes the wrapped result to message, replacing its earlier value.
    viewModel.message.value = safeApiCall(FetchAuthCookiesFromAuthRepo(viewModel.repository, query, id))
}
