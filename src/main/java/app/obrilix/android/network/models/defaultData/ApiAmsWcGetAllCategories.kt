/*
 * Resolves the endpoint URL from a v1/v2 route pair. Here v1_route is non-null, so an empty
 * string, rather than null, makes ApiInventory.AMS_PRODUCT_CATEGORIES the path.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetAllCategories(
    val v1_route: String = "",
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0,
) : Serializable {
    val apiUrl: String get() {
        // The v2 base applies only when IS_BASE_V2_ENABLED is set and v2_status is 1. An empty
        // v2_route then borrows the v1 path, as in the next branch.
        return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1 && v2_route.isNotEmpty()) {
            StringBuilder().also { it.append(ApiInventory.BASE_URL_V2).append('/') }.append(v2_route).toString()
        } else if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
            StringBuilder().also { it.append(ApiInventory.BASE_URL_V2).append('/') }
                .append(if (v1_route.isEmpty()) ApiInventory.AMS_PRODUCT_CATEGORIES else v1_route).toString()
        } else {
            StringBuilder().also { it.append(ApiInventory.BASE_URL_V1).append('/') }
                .append(if (v1_route.isEmpty()) ApiInventory.AMS_PRODUCT_CATEGORIES else v1_route).toString()
        }
    }
}
