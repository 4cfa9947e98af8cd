/*
 * Builds the bookmark endpoint URL from a routing entry. The v2 base is used only when
 * ApiInventory.IS_BASE_V2_ENABLED is set and v2_status equals 1; otherwise the v1 base is used.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory

import java.io.Serializable

data class ApiAmsWcGetBookmarks(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
) : Serializable {
    val apiUrl: String get() {
        return if (
            (ApiInventory.IS_BASE_V2_ENABLED)
            && v2_status == 1
        ) {
            // An empty v2_route falls back to the v1 route or BOOKMARK, still on the v2 base.
            if (v2_route.isNotEmpty()) {
                ApiInventory.getBaseUrlV2("/").plus(v2_route)
            } else {
                ApiInventory.getBaseUrlV2("/")
                    .plus(if (v1_route == null) ApiInventory.BOOKMARK else v1_route)
            }
        } else {
            // apiUrl never reads v1_status.
            ApiInventory.getBaseUrl("/").plus(if (v1_route == null) ApiInventory.BOOKMARK else v1_route)
        }
    }

}
