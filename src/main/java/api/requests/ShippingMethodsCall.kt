package api.requests

import app.obrilix.android.network.models.shipping.ShippingMethodModel

class ShippingMethodsCall(
    private val repository: ShippingRepository,
    private val cartId: String,
    private val shippingModel: ShippingMethodModel
)  {
    /**
     * The shipping model is sent as the body for the given cart.
     */
    suspend operator fun invoke() =
        repository.api.getShippingMethods(cartId, repository.buildHeaders(), shippingModel)
}
