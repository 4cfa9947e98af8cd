/*
 * Pairs a product with a quantity, and here variation_id is a String, unlike LineItem's Int.
 */
package app.obrilix.android.network.models.order

data class ProductItems(
    var product_id: String = "",
    var quantity: Int = 0,
    var variation_id: String = ""
)
