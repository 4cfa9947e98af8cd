/*
 * One cart item: a quantity plus product and variation ids as strings.
 */
package app.obrilix.android.network.models.cart

data class Items(
    var quantity: Int,
    var variation_id: String,
    var product_id: String
    )
