/*
 * Implements a suspend block that runs AddWishListCall for name and wishList on listId, reports
 * true on Success or false on Failure to callback, then stores the result in addResult.
 */
package app.viewmodels

import api.requests.AddWishListCall
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.wishlist.AddWishList
import app.obrilix.android.utils.StorageUtils
import app.ui.ObserverLambda
import kotlinx.coroutines.CoroutineScope

internal class UpdateWishListCoroutine(
    private val viewModel: WishListViewModel,
    private val name: String,
    private val wishList: AddWishList,
    private val listId: String,
    private val callback: ObserverLambda
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // AddWishListCall takes name before listId, the reverse of the remove requests in this
        // package.
        val result =
            StorageUtils.execute(call = AddWishListCall(viewModel.repository, name, listId, wishList))

        when (result) {
            is Resource.Success -> {
                callback.invoke(true)
            }

            is Resource.Failure -> {
                callback.invoke(false)
            }
        }

        viewModel.addResult.value = result
    }
}
