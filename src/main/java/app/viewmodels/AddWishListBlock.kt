/*
 * Runs the wishlist removal request through BaseRepository.safeApiCall, reports true to isWishList
 * only on Resource.Success, then posts the result to removeWishListResult.
 */
package app.viewmodels

import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.wishlist.AddWishList
import api.requests.removeFromWishListRequest
import base.BaseRepository

suspend fun addWishListBlock(
    viewModel: FilteredProductListViewModel,
    productId: String,
    productAvailable: AddWishList,
    token: String,
    isWishList: (Boolean) -> Unit

) {
    val r = (BaseRepository.safeApiCall(
        { removeFromWishListRequest(viewModel.repository, token, productId, productAvailable) }
    ))
    r.let {
        if (it is Resource.Success) {
            isWishList(true)
        } else {
            isWishList(false)
        }
        // This is set after the callback runs, so the callback cannot read this result from the
        // LiveData.
        viewModel.removeWishListResult.value = it
    }

}
