package api.requests

import app.obrilix.android.network.models.wishlist.AddWishList

/** Creates a lambda that adds a product to the wishlist. */
fun ProductRepository.addWishListLambda(
    authToken: String,
    locale: String,
    wishList: AddWishList
) = suspend {
    // The locale goes into the headers, unlike the calls that use default headers.
    apiInterface.addWishList(authToken, buildHeaders(locale), wishList)
}
