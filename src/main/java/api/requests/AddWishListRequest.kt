/*
 * Sends a wishlist add body to the given url, with headers built from the token.
 */
package api.requests

import app.obrilix.android.network.models.wishlist.AddWishList

suspend fun addWishListRequest(
    repository: ApiDataSource,
    url: String,
    token: String,
    wishListBody: AddWishList
) = repository.apiInterface.addWishList(url, repository.getHeaders(token), wishListBody)
