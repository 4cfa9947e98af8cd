/*
 * Ignores its string argument and reports the stored order to the adapter's orderListener, with
 * false second and the stored confirmed flag third.
 */
package product.adapter

import app.obrilix.android.network.models.order.CreateOrderResponse

class OrderConfirmLambda(val controller: MyOrdersAdapter, val response: CreateOrderResponse, val confirmed: Boolean) : Function1<String, Unit> {
    override fun invoke(it: String) {
        controller.orderListener.invoke(this.response, false, this.confirmed)
    }
}
