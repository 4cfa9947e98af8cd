/*
 * Runs getFilterListRequest with contentEmail through BaseRepository.execute and posts the result
 * to wishListsLiveData.
 */
package app.viewmodels

import api.requests.getFilterListRequest
import core.BaseRepository

suspend fun WishListViewModel.loadProductDetail(contentEmail: String) {
    wishListsLiveData.value = BaseRepository.execute(
        { getFilterListRequest(repository, contentEmail) }
    )
}
