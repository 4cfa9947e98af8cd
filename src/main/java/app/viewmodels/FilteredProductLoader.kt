/*
 * Builds createOrderRequest from fileName, number and filters, runs it through
 * BaseRepository.execute, and posts the result to updateResult.
 */
package app.viewmodels

import api.requests.createOrderRequest
import core.BaseRepository

suspend fun WishListViewModel.loadFilteredProducts(fileName: String, filters: Map<String, Any?>, number: String) {
    updateResult.value = BaseRepository.execute(
        { createOrderRequest(repository, fileName, number, filters) }
    )
}
