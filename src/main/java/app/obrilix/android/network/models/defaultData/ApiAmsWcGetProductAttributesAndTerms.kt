/*
 * Holds the v1 and v2 routes and statuses for the product-attributes request, and apiUrl turns
 * them into a full URL on every read.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory.AMS_PRODUCT_ATTRIBUTES
import app.obrilix.android.network.ApiInventory.BASE
import app.obrilix.android.network.ApiInventory.BASE_V2
import app.obrilix.android.network.ApiInventory.IS_BASE_V2_ENABLED
import java.io.Serializable

data class ApiAmsWcGetProductAttributesAndTerms(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
) : Serializable {
    /**
     * v2 is chosen only when IS_BASE_V2_ENABLED is set and v2_status equals exactly 1.
     */
    val apiUrl : String
        get(){
            // A null v2_status selects the v1 route
            return if(IS_BASE_V2_ENABLED && v2_status == 1) {
                // An empty v2_route keeps the v2 base but falls back to v1_route, or to
                // AMS_PRODUCT_ATTRIBUTES when that is null.
                if (v2_route.isNotEmpty())
                    "$BASE_V2/$v2_route"
                else
                    "$BASE_V2/${v1_route ?: AMS_PRODUCT_ATTRIBUTES}"
            } else "$BASE/${v1_route ?: AMS_PRODUCT_ATTRIBUTES}"
        }
}
