/*
 * Product fields for one item, each nullable with a default, so any field can be omitted; prices
 * stay strings and stock_quantity is untyped.
 */
package app.obrilix.android.network.models.cart

data class ResponseItems(
    var stock_quantity: Any? = null,
    var variation_id: String? = "",
    var product_id: String? = "",
    var on_sale: Boolean? = false,
    var name: String? = "",
    var type: String? = "",
    var status: String? = "",
    var price: String? = "",
    var regular_price: String? = "",
    var sale_price: String? = "",
    var manage_stock: String? = "",
    var stock_status: String? = "",
)
