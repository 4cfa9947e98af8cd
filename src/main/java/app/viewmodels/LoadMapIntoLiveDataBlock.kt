/*
 * Passes priority, token and the tags map to createOrderRequest through safeApiCall and stores the
 * returned Resource in premiumResponse.
 */
package app.viewmodels

import api.requests.createOrderRequest
import base.BaseRepository

suspend fun loadMapIntoLiveDataBlock(
    viewModel: FilteredProductListViewModel,
    priority: String,
    tags: Map<String, Any?>,
    token: String
) {
    viewModel.premiumResponse.value = BaseRepository.safeApiCall({ createOrderRequest(viewModel.repository, priority, token, tags) })
}
