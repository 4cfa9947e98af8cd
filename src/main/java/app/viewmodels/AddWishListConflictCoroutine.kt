/*
 * Runs a remove-from-wish-list request for name and wishList on listId, reports success or failure
 * to callback, then stores the unchanged result in removeResult.
 */
package app.viewmodels

import api.requests.RemoveFromWishListRequest2
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.wishlist.AddWishList
import app.obrilix.android.utils.StorageUtils
import app.ui.HomeNavigationListener
import kotlinx.coroutines.CoroutineScope

internal class AddWishListConflictCoroutine(
    private val viewModel: WishListViewModel2,
    private val name: String,
    private val wishList: AddWishList,
    private val listId: String,
    private val callback: HomeNavigationListener
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val result =
            StorageUtils.execute(call = RemoveFromWishListRequest2(viewModel.repository, listId, name, wishList))

        when (result) {
            is Resource.Success -> {
                callback.invoke(true)
            }

            is Resource.Failure -> {
                val errorBody = result.errorBody

                // A 409 conflict means the item is already there, which counts as success
                when (errorBody?.data?.status) {
                    // A null errorBody or data, or any other status such as 500, falls to else and
                    // reports false.
                    409 -> {
                        callback.invoke(true)
                    }

                    else -> {
                        callback.invoke(false)
                    }
                }
            }
        }

        // Set after the callback; a 409 is reported to callback as true yet still arrives here as
        // a Failure.
        viewModel.removeResult.value = result
    }
}
