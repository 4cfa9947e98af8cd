/*
 * Sends an add-to-wishlist request through addWishListLambda and BaseRepository.execute, tells
 * result whether it was a Resource.Success, then posts the whole Resource to wishListData, so the
 * callback fires before observers see it.
 */
package app.viewmodels

import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.wishlist.AddWishList
import api.requests.addWishListLambda
import app.ui.SwitchCallback
import core.BaseRepository

suspend fun ProductViewModel.addWishList(headers: String, wishListRequest: AddWishList, loading: String, result: SwitchCallback) {
    val rsCartResult = BaseRepository.execute(
        repository.addWishListLambda(headers, loading, wishListRequest)
    )
    result.invoke(rsCartResult is Resource.Success)
    wishListData.value = rsCartResult
}
