/*
 * Runs CountriesRequest through runRequest and writes its result into viewModel.errors.
 */
package app.viewmodels

import api.requests.CountriesRequest

// تم وضع كوروتين هنا
suspend fun loadAccount(viewModel: CartViewModel2, tag: String) {

    val request = CountriesRequest(viewModel.repository, tag)

    viewModel.errors.value = runRequest(request)
}
