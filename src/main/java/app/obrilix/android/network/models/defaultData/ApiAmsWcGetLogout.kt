package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetLogout(
        val v1_route: String? = null,
        val v1_status: Int? = 0,

        val v2_route: String = "",
        val v2_status: Int? = 0
): Serializable{

        val apiUrl: String get() {
                // Only a v2_status of exactly 1 selects v2; null selects v1.
                if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
                        // With v2 enabled, an empty v2 route falls back to the v1 route on the v2 base
                        return if (v2_route.isNotEmpty()) {
                                ApiInventory.BASE_URL_V2 + "/" + v2_route
                        } else {
                                // A null v1_route falls back to USER_AUTH_COOKIES on either base.
                                ApiInventory.BASE_URL_V2 + "/" + (v1_route ?: ApiInventory.USER_AUTH_COOKIES)
                        }
                }
                return ApiInventory.BASE_URL + "/" + (v1_route ?: ApiInventory.USER_AUTH_COOKIES)
        }
}
