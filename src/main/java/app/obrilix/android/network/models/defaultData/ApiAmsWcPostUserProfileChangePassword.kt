/*
 * Holds the change-password routes and derives the request URL, falling back to
 * ApiInventory.CHANGE_PASSWORD when v1_route is null.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcPostUserProfileChangePassword(
    val v1_route : String? = null,
    val v1_status : Int? = 0,
    val v2_route : String = "",
    val v2_status : Int? = 0,
):Serializable{
    val apiUrl : String
        get() {
            // The v2 base path is used only when the global flag is on and v2_status equals 1; a
            // null status takes the v1 path.
            if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
                return if (v2_route.isNotEmpty()) "${ApiInventory.BASE_PATH}/${v2_route}"
                else "${ApiInventory.BASE_PATH}/${v1_route?:ApiInventory.CHANGE_PASSWORD}"
            }
            return "${ApiInventory.PATH}/${v1_route?:ApiInventory.CHANGE_PASSWORD}"
        }
}
