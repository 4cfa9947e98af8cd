package api.requests

import app.obrilix.android.network.models.wishlist.AddWishList

/**
 * Goes through ApiDataSource.api rather than the UserApiRepository service.
 */
suspend fun addWishListRequest(
    repository: ApiDataSource,
    authorization: String,
    locale: String,
    wishListBody: AddWishList
) = repository.apiInterface.addWishList(authorization, repository.m(locale), wishListBody)
