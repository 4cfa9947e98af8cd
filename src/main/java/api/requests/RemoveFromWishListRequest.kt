package api.requests

import app.obrilix.android.network.models.wishlist.AddWishList

/**
 * Takes token before url, unlike the sibling request functions, so callers must pass
 * arguments in this order.
 */
suspend fun removeFromWishListRequest(
    repository: UserApiRepository,
    token: String,
    url: String,
    wishListBody: AddWishList
): Any? =
    repository.apiService.removeFromWishList(
        url,
        repository.getHeaders(token),
        wishListBody
    )
