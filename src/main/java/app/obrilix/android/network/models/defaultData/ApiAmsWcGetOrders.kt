/*
 * Builds the orders request URL from a serializable route descriptor: apiUrl picks the v1 or v2
 * base, appends a slash and a route, then a query string.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetOrders(
    val v1_route: String = "",
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
) : Serializable {
    val apiUrl
        get() = ApiInventory.run {
            // A v2_status other than 1, null included, falls to the v1 base.
            if (IS_BASE_V2_ENABLED && v2_status == 1) {
                // An empty v2_route keeps the v2 base with the v1 route, so v1_route "" gives
                // BASE_URL_V2 + "/" + ORDER + "?include_iap=true".
                if (v2_route.isNotEmpty()) {
                    (StringBuilder().apply {
                        append(ApiInventory.BASE_URL_V2).append('/')
                        append(v2_route)
                    }.toString() + "?include_iap=true")
                } else {
                    (StringBuilder().apply {
                        append(ApiInventory.BASE_URL_V2).append('/')
                        append(v1_route.ifEmpty { ORDER })
                    }.toString() + "?include_iap=true")
                }
            } else {
                (StringBuilder().apply {
                    append(ApiInventory.BASE_URL_V1).append('/')
                    append(v1_route.ifEmpty { ORDER })
                }.toString() + "?include_iap=true")
            }
        }
}
