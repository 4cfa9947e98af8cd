/*
 * Asks for the shipping methods available to one cart: each invoke sends cartId, default headers
 * and the ShippingMethodModel, and returns a nullable list of options.
 */
package api.requests

import app.obrilix.android.network.models.shipping.ShippingMethodResponse

import app.obrilix.android.network.models.shipping.ShippingMethodModel

class ShippingMethodsCall(
    private val repository: ShippingRepository,
    private val cartId: String,
    private val shippingModel: ShippingMethodModel
) : suspend () -> List<ShippingMethodResponse>? {
    override suspend fun invoke() =
        repository.apiInterface.getShippingMethods(cartId, repository.buildHeaders(), shippingModel)
}
