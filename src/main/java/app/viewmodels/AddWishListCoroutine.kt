/*
 * Implements a suspend block, usable with launch, that runs the remove-from-wish-list request,
 * reports true on Success or false on Failure to callback, and then stores the result in
 * deleteResult.
 */
package app.viewmodels

import api.requests.removeFromWishListRequest
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.wishlist.AddWishList
import app.obrilix.android.utils.StorageUtils
import app.ui.ObserverLambda
import kotlinx.coroutines.CoroutineScope

internal class AddWishListCoroutine(
    private val viewModel: WishListViewModel,
    private val name: String,
    private val wishList: AddWishList,
    private val listId: String,
    private val callback: ObserverLambda
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val result =
            StorageUtils.execute({ removeFromWishListRequest(viewModel.repository, listId, name, wishList) })

        when (result) {
            is Resource.Success -> {
                callback.invoke(true)
            }

            is Resource.Failure -> {
                callback.invoke(false)
            }
        }

        // Written after the callback, so callback runs before deleteResult observers see the
        // result.
        viewModel.deleteResult.value = result
    }
}
