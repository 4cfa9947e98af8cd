package api.requests

import app.obrilix.android.network.models.wishlist.AddWishList

/**
 * Takes locale before authorization, unlike the sibling request functions, so callers must pass
 * arguments in this order.
 */
suspend fun removeFromWishListRequest(
    repository: UserApiRepository,
    locale: String,
    authorization: String,
    wishListBody: AddWishList
): Any? =
    repository.apiService.removeFromWishList(
        authorization,
        repository.m(locale),
        wishListBody
    )
