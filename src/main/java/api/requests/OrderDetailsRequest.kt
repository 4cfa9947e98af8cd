/*
 * Wraps one getOrderDetails call as a suspend function value: orderId, default repository headers
 * and the orderDetails model go out together on each invoke.
 */
package api.requests

import app.obrilix.android.network.models.order.GetOrderDetails

class OrderDetailsRequest(
    private val repository: OrderRepository,
    private val orderId: String,
    private val orderDetails: GetOrderDetails
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.getOrderDetails(orderId, repository.getHeaders(), orderDetails)
    }
}
