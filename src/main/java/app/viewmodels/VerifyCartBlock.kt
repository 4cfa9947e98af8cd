/*
 * Builds a VerifyCartItemsRequest from the cart repository, the items and the token, runs it
 * through safeApiCall and stores the resulting Resource in cartResult.
 */
package app.viewmodels

import app.obrilix.android.network.models.cart.VerifyCartItems
import api.requests.VerifyCartItemsRequest
import base.BaseRepository

suspend fun verifyCartBlock(
    viewModel: CartViewModel2,
    verifyCartItems: VerifyCartItems,
    token: String
) {

    viewModel.cartResult.value =
        BaseRepository.safeApiCall(
            VerifyCartItemsRequest(
                viewModel.repository,
                verifyCartItems,
                token
            )
        )

}
