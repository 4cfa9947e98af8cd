/*
 * Runs RewardsRequest through runRequest and writes its result into viewModel.loading.
 */
package app.viewmodels

import api.requests.RewardsRequest

// تم وضع كوروتين هنا
suspend fun loadCart(viewModel: CartViewModel2, tag: String) {

    val request = RewardsRequest(viewModel.repository, tag)

    viewModel.loading.value = runRequest(request)
}
