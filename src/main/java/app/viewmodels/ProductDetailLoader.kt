package app.viewmodels

import api.requests.GetFilterListRequest
import core.BaseRepository

suspend fun WishListViewModel.loadProductDetail(contentEmail: String) {
    wishListsLiveData.value = BaseRepository.execute(
        GetFilterListRequest(repository, contentEmail)
    )
}
