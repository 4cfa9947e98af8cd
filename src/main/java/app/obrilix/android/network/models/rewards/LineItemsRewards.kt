package app.obrilix.android.network.models.rewards

import java.util.HashMap

/**
 * Mutable line item giving product and quantity, with an optional variation id and a
 * string-to-string variation map.
 */
data class LineItemsRewards(
    var product_id: String = "",
    var quantity: Int = 0,
    var variation_id: String? = null,
    var variation: HashMap<String, String>? = null
)
