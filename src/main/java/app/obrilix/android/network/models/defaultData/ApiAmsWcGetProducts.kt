/*
 * Builds the full URL for the product listing endpoint from v1 and v2 routes, using the v2 base
 * only when it is switched on.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetProducts(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
): Serializable {
    val apiUrl: String get() {
        // v2 is used only when the global flag is on and v2_status is exactly 1; null or any other
        // value falls to v1.
        return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
            if (v2_route.isNotEmpty()) {
                buildString {
                    append(ApiInventory.BASE_URL_V2).append('/')
                    append(v2_route)
                }
            } else {
                buildString {
                    append(ApiInventory.BASE_URL_V2).append('/')
                    // A null v1_route becomes GET_PRODUCTS, but an empty one is appended as is,
                    // leaving only the base and slash.
                    append(v1_route ?: ApiInventory.GET_PRODUCTS)
                }
            }
        } else {
            buildString {
                append(ApiInventory.BASE_URL_V1).append('/')
                append(v1_route ?: ApiInventory.GET_PRODUCTS)
            }
        }
    }
}
