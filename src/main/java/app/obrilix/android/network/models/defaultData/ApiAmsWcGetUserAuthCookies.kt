package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

/**
 * v1_route defaults to null, so an unset route resolves to USER_AUTH_COOKIES on either base.
 */
data class ApiAmsWcGetUserAuthCookies(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
): Serializable {
    // Function to determine the API URL based on IS_BASE_V2_ENABLED and v2_status
    val apiUrl: String get() {
        return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
            // V2 API is enabled and is active. Use v2 route if available
            if (v2_route.isNotEmpty()) {
                buildString {
                    append(ApiInventory.BASE_URL_V2).append('/')
                    append(v2_route)
                }
            } else {
                buildString {
                    append(ApiInventory.BASE_URL_V2).append('/')
                    append(v1_route ?: ApiInventory.USER_AUTH_COOKIES)
                }
            }
        } else {
            buildString {
                append(ApiInventory.BASE_URL_V1).append('/')
                append(v1_route ?: ApiInventory.USER_AUTH_COOKIES)
            }
        }
    }
}
