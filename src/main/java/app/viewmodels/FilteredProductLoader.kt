package app.viewmodels

import api.requests.CreateOrderRequest
import core.BaseRepository

suspend fun WishListViewModel.loadFilteredProducts(fileName: String, filters: HashMap<String, Any>, number: String) {
    updateResult.value = BaseRepository.execute(
        CreateOrderRequest(repository, fileName, number, filters)
    )
}
