/*
 * Holds one cart line's product data in mutable fields with defaults, and looks up its store
 * purchase id in the shared theme subscription settings.
 */
package app.obrilix.android.network.models.cart

import app.obrilix.android.network.models.asyncDashboard.Attribute
import app.obrilix.android.network.models.asyncDashboard.Value

/**
 * iapProductId compares each linking's trimmed product_id with id as text, so id 42 matches " 42
 * ". The first match wins, and missing theme data or no match returns an empty string.
 */
data class CartProductItem(
    var id: Long = 0,
    var parentId: Long = 0,
    var name: String = "",
    var price: String = "",
    var oldPrice: String = "",
    var imageUrl: String = "",
    var quantity: String = "",
    var attributes: String = "",
    var points: Double = 0.0,
    var onSale: Boolean = false,
    var averageRating: String = "",
    var ratingCount: Int = 0,
    var stockStatus: String = "",
    var inStock: Boolean = false,
    var isStockStatusVisible: Boolean = false,
    var value: Value? = null,
    var originalProduct: Value? = null,
    var variationId: String? = null,
    var selectedAttributes: ArrayList<Attribute> = ArrayList()
) {
    /** The store (IAP) product id that the store's iap_linkings give this product, or "". */
    fun iapProductId(): String =
        app.theme.ThemeColors.defaultData?.theme?.subscription_add_ons?.iap?.iap_linkings.orEmpty()
            .firstOrNull { it.product_id?.trim() == id.toString() }?.iap_product_id.orEmpty()
}
