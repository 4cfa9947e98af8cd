/*
 * Mutable order-line record whose properties all have defaults, so a no-argument constructor
 * exists.
 */
package app.obrilix.android.network.models.order

import java.util.ArrayList

/**
 * Only meta_data and image may be null, and prices and totals are held as strings.
 */
data class LineItem(
    var product_id: String = "",
    var variation_id: Int = 0,
    var quantity: Int = 0,
    var name: String = "",
    var total: String = "",
    var subtotal: String = "",
    var meta_data: ArrayList<MetaData>? = null,
    var price: String = "",
    var image: Images? = null,
    var parent_name: String = "",
    var isPurchased: Boolean = false,
    var iapPrice: String = "",
    var ams_order_thumbnail : String = ""
)
