/*
 * Builds the menu request URL from a serializable route descriptor: apiUrl picks the v1 or v2
 * base, then appends a slash and a route.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetMenu(
    val v1_route : String? = null,
    val v1_status  : Int? = 0,
    val v2_route   : String = "",
    val v2_status  : Int? = 0
) : Serializable {
    val apiUrl get() = ApiInventory.run {
        // v2_status of 1 selects the v2 base only when IS_BASE_V2_ENABLED is set; a null v2_status
        // selects v1.
        if (IS_BASE_V2_ENABLED && v2_status == 1) {
            // An empty v2_route keeps the v2 base but uses the v1 route instead.
            if (v2_route.isNotEmpty()) {
                StringBuilder().apply {
                    append(ApiInventory.BASE_URL_V2).append('/')
                    append(v2_route)
                }.toString()
            } else {
                StringBuilder().apply {
                    append(ApiInventory.BASE_URL_V2).append('/')
                    // Only a null v1_route falls back to GET_MENU_DATA; an empty one leaves the
                    // URL ending in the slash.
                    append(v1_route ?: GET_MENU_DATA)
                }.toString()
            }
        } else {
            StringBuilder().apply {
                append(ApiInventory.BASE_URL_V1).append('/')
                append(v1_route ?: GET_MENU_DATA)
            }.toString()
        }
    }
}
