/*
 * Serializable route settings for the registration call, whose apiUrl picks either the v1 or the
 * v2 base URL.
 */
package app.obrilix.android.network.models.defaultData

import androidx.annotation.Keep
import app.obrilix.android.network.ApiInventory
import java.io.Serializable

@Keep
data class ApiAmsWcRegister(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String ="",
    val v2_status: Int? = 0
) : Serializable {
    val apiUrl: String get() {
        // The v2 base is used only when the global switch is on and v2_status is exactly 1, so a
        // null or 0 status falls through to v1.
        if(ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
            if(v2_route.isNotEmpty()){
                // * Use v2_route
                return "${ApiInventory.BASE_URL_V2}/$v2_route"
            } else {
                // * Use v2 base & v1_route as backup
                return "${ApiInventory.BASE_URL_V2}/${v1_route ?: ApiInventory.REGISTER_USER}"
            }
        }
        // A null v1_route, as in the default, gives BASE_URL, then a slash, then
        // ApiInventory.REGISTER_USER.
        return "${ApiInventory.BASE_URL}/${v1_route ?: ApiInventory.REGISTER_USER}"
    }
}
