/*
 * Builds the pages request URL from server-supplied routes, using the V2 base only when V2 is
 * enabled globally and v2_status is exactly 1.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetPages(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
) : Serializable {

    val apiUrl: String
        get() {
            return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
                // Only a null v1_route falls back to GET_CUSTOM_POSTS, here and in the V1 branch;
                // an empty string is appended as it is.
                if (v2_route.isNotEmpty()) ApiInventory.BASE_V2 + "/" + v2_route
                else ApiInventory.BASE_V2 + "/" + (v1_route ?: ApiInventory.GET_CUSTOM_POSTS)
            } else {
                ApiInventory.BASE + "/" + (v1_route ?: ApiInventory.GET_CUSTOM_POSTS)
            }
        }
}
