/*
 * A suspend function that removes from the wishlist with the given id, sending the AddWishList
 * payload and token-based headers, and returns a nullable list of strings.
 */
package api.requests

import java.util.ArrayList

import app.obrilix.android.network.models.wishlist.AddWishList

class RemoveFromWishListRequest2(private val repository: ApiDataSource, private val authorizationToken:String?, private val wishListId:String, private val addWishList: AddWishList) : suspend () -> ArrayList<String>? {
    override suspend fun invoke() = repository.apiInterface.removeFromWishList(wishListId, repository.buildHeaders(authorizationToken), addWishList)
}
