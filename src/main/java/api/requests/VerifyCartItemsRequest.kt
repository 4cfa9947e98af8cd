/*
 * Sends cartItems and cartId to verifyCartItems as a suspend function value, with default
 * repository headers.
 */
package api.requests

import app.obrilix.android.network.models.cart.VerifyCartItems

class VerifyCartItemsRequest(
    private val repository: MainRepository,
    private val cartItems: VerifyCartItems,
    private val cartId: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The cart items come before the cartId in this call.
        return repository.api.verifyCartItems(cartItems, cartId, repository.getHeaders())
    }
}
