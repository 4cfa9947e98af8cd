/*
 * Builds the order-details request URL from a serializable route descriptor, choosing the v1 or v2
 * base and appending a slash and a route.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetOrderDetails(
    val v1_route : String = "",
    val v1_status  : Int? = 0,
    val v2_route   : String = "",
    val v2_status  : Int? = 0
) : Serializable {
    val apiUrl get() = ApiInventory.run {
        // A null v2_status selects v1, as any value other than 1 does.
        if (IS_BASE_V2_ENABLED && v2_status == 1) {
            // With v2 selected but v2_route empty, the v2 base is kept and the v1 route, or
            // ORDER_DETAILS, is appended.
            if (v2_route.isNotEmpty()) {
                StringBuilder().apply {
                    append(ApiInventory.BASE_URL_V2).append('/')
                    append(v2_route)
                }.toString()
            } else {
                StringBuilder().apply {
                    append(ApiInventory.BASE_URL_V2).append('/')
                    // ifEmpty means an empty v1_route, which is also the default, becomes
                    // ORDER_DETAILS.
                    append(v1_route.ifEmpty { ORDER_DETAILS })
                }.toString()
            }
        } else {
            StringBuilder().apply {
                append(ApiInventory.BASE_URL_V1).append('/')
                append(v1_route.ifEmpty { ORDER_DETAILS })
            }.toString()
        }
    }
}
