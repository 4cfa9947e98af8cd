/*
 * Builds a full URL from a v1/v2 route pair, falling back to ApiInventory.GET_SETTINGS whenever
 * v1_route is null and no v2_route is used.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetAllSettings(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0,
) : Serializable {
    /**
     * The URL is computed at each access from the ApiInventory values. For example, a null
     * v2_status with a null v1_route yields BASE_URL_V1 + '/' + GET_SETTINGS.
     */
    val apiUrl: String get() {
        return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1 && v2_route.isNotEmpty()) {
            StringBuilder().also { it.append(ApiInventory.BASE_URL_V2).append('/') }.append(v2_route).toString()
        } else if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
            StringBuilder().also { it.append(ApiInventory.BASE_URL_V2).append('/') }
                .append(v1_route ?: ApiInventory.GET_SETTINGS).toString()
        } else {
            StringBuilder().also { it.append(ApiInventory.BASE_URL_V1).append('/') }
                .append(v1_route ?: ApiInventory.GET_SETTINGS).toString()
        }
    }
}
