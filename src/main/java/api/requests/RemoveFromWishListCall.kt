/*
 * Wraps a wishlist removal as a suspend function value; wishListId leads the request, and the
 * token is handed to buildHeaders instead of being passed separately.
 */
package api.requests

import java.util.ArrayList

import app.obrilix.android.network.models.wishlist.AddWishList

class RemoveFromWishListCall(
    private val repository: ProductRepository,
    private val token: String,
    private val wishListId: String,
    private val wishListItem: AddWishList
) : suspend () -> ArrayList<String>? {
    override suspend fun invoke() = repository.apiInterface.removeFromWishList(wishListId, repository.buildHeaders(token), wishListItem)
}
