/*
 * Serializable route settings for the user verification call, with apiUrl built the same way as
 * for registration but defaulting to ApiInventory.VERIFY_USER.
 */
package app.obrilix.android.network.models.defaultData

import androidx.annotation.Keep
import app.obrilix.android.network.ApiInventory
import java.io.Serializable

@Keep
data class ApiAmsWcVerifyUser(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String? = "",
    val v2_status: Int? = 0
) : Serializable {
    /**
     * Computed on each read, so it reflects ApiInventory's flag and base URLs at that moment.
     */
    val apiUrl: String get() {
        if(ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
            if(v2_route?.isNotEmpty()!!) {
                // * Use_v2_route
                return "${ApiInventory.BASE_URL_V2}/$v2_route"
            } else {
                // * Use v2 base & V1_route as backup
                return "${ApiInventory.BASE_URL_V2}/${v1_route ?: ApiInventory.VERIFY_USER}"
            }
        }
        // * Fallback to v1
        return "${ApiInventory.BASE_URL}/${v1_route ?: ApiInventory.VERIFY_USER}"
    }
}
