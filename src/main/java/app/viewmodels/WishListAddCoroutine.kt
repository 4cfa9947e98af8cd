/*
 * Runs addWishListRequest through safeApiCall, tells the callback whether the add counts as done,
 * and stores the Resource in addResult.
 */
package app.viewmodels

import api.safeApiCall
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.wishlist.AddWishList
import api.requests.addWishListRequest

suspend fun wishListAddCoroutine(viewModel: WishListViewModel2, token: String, model: AddWishList, endpoint: String, callback: (Boolean) -> Unit) {
    // The callback runs inside let, before addResult is assigned, and res is returned unchanged.
    viewModel.addResult.value = safeApiCall({ addWishListRequest(viewModel.repository, token, endpoint, model) }).let { res ->
        when (res) {
            is Resource.Success -> callback(true)
            is Resource.Failure -> {
                // a 409 status is reported to the callback as success
                if (res.errorBody?.data?.status == 409) {
                    callback(true)
                } else {
                    // This branch is also taken when errorBody, data or status is null.
                    callback(false)
                }
            }
        }
        res
    }
}
