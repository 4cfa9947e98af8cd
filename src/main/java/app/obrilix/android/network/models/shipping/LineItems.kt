/*
 * Holds a product id string plus variation id and quantity, which default to zero.
 */
package app.obrilix.android.network.models.shipping

data class LineItems(var product_id: String = "",
                     var variation_id : Int = 0,
                     var quantity : Int = 0)
