package app.obrilix.android.network.models.cart

/**
 * Stock per checked cart line; stock_quantity may come as a number or text.
 */
data class VerifyCartItemsResponse(
    val line_items: List<VerifiedLineItem>? = null
) {
    data class VerifiedLineItem(
        val product_id: String? = null,
        val variation_id: String? = null,
        val stock_quantity: Any? = null,
        val stock_status: String? = null
    )
}
