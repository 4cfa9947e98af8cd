/*
 * Packages an add-to-wishlist request as a suspend function value that sends the token,
 * postId-based headers and item through apiService.
 */
package api.requests

import java.util.ArrayList

import app.obrilix.android.network.models.wishlist.AddWishList

class AddWishListCall(
    private val repository: UserApiRepository,
    private val token: String,
    private val postId: String,
    private val wishListItem: AddWishList
) : suspend () -> ArrayList<String>? {
    override suspend fun invoke() = repository.apiService.addWishList(token,repository.buildHeaders(postId),wishListItem)
}
