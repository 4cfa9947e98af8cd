package app.obrilix.android.network.models.cart

/**
 * The cart lines to check: each has product_id, and quantity and variation_id when set.
 */
data class VerifyCartItems(
    val line_items: ArrayList<HashMap<String, String>>
)
