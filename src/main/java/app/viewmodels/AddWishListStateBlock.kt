package app.viewmodels

import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.wishlist.AddWishList
import api.requests.AddWishListCall
import base.BaseRepository

suspend fun addWishListStateBlock(
    viewModel: FilteredProductListViewModel,
    product_id: String,
    wishList: AddWishList,
    app_id: String,
    isWishList: (Boolean) -> Unit
) {
    val r = (BaseRepository.safeApiCall(AddWishListCall(viewModel.repository, product_id, app_id, wishList)))
    // The callback gets true only for Resource.Success and always runs before addWishlistResponse is
    // updated, so it cannot rely on that LiveData holding this result yet.
    r.let { resource ->

        resource.let { response ->
            if (response is Resource.Success) {
                isWishList(true)
            } else {
                isWishList(false)
            }
        }
        viewModel.addWishlistResponse.value = resource
    }
}
