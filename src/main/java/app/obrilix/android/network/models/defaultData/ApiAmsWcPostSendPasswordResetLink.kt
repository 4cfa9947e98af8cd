/*
 * Builds the password-reset-link URL. It picks the v2 base only when ApiInventory enables it and
 * v2_status is 1; otherwise it uses the v1 base with v1_route or FORGOT_PASSWORD.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcPostSendPasswordResetLink(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0,
) : Serializable {

    val apiUrl: String get() {
        with(ApiInventory) {
            // A null v2_status selects the v1 route
            return if (IS_BASE_V2_ENABLED && v2_status == 1)
                // A non-empty v2_route wins; otherwise the v1 path goes after the v2 base, or
                // FORGOT_PASSWORD when v1_route is null.
                if (v2_route.isNotEmpty())
                    StringBuilder().apply { append(ApiInventory.BASE_URL_V2).append('/') }
                        .append(v2_route).toString()
                else
                    StringBuilder().apply { append(ApiInventory.BASE_URL_V2).append('/') }
                        .append(v1_route ?: FORGOT_PASSWORD).toString()

            else
                StringBuilder().apply { append(ApiInventory.BASE_URL_V1).append('/') }
                    .append(v1_route ?: FORGOT_PASSWORD).toString()
        }
    }
}
