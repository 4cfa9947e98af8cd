/*
 * Wraps a single order_id string, empty by default, in a data class.
 */
package app.obrilix.android.network.models.order

data class GetOrderDetails(
    var order_id: String = ""
)
