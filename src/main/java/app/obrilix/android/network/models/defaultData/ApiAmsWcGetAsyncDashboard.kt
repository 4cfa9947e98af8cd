/*
 * Builds the dashboard request URL from v1 and v2 route settings. apiUrl uses the v2 base only
 * when the global flag is on and v2_status is 1, and otherwise joins the v1 base with a route.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetAsyncDashboard(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
) : Serializable {
    /**
     * Recomputed on each read from ApiInventory values and nothing is cached.
     */
    val apiUrl: String
        get() {
            // While IS_BASE_V2_ENABLED is true, any v2_status other than 1, null included, selects the
            // v1 path.
            return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
                if (v2_route.isNotEmpty()) {
                    buildString {
                        append(ApiInventory.BASE_URL_V2).append('/')
                        append(v2_route)
                    }
                } else {
                    buildString {
                        append(ApiInventory.BASE_URL_V2).append('/')
                        // Only a null v1_route falls back to GET_ASYNC_DASHBOARD, so an empty one
                        // leaves the URL ending at the slash.
                        append(if (v1_route != null) v1_route else ApiInventory.GET_ASYNC_DASHBOARD)
                    }
                }
            } else {
                buildString {
                    append(ApiInventory.BASE_URL_V1).append('/')
                    append(if (v1_route != null) v1_route else ApiInventory.GET_ASYNC_DASHBOARD)
                }
            }
        }
}
