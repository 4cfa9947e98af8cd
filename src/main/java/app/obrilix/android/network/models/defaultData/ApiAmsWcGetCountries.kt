/*
 * Resolves the countries endpoint URL from a routing entry, preferring the v2 base when the global
 * switch is on and v2_status is 1.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory

import java.io.Serializable

data class ApiAmsWcGetCountries(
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
            // Example: switch on, v2_status 1, v2_route "" and v1_route null gives
            // getBaseUrlV2("/") plus GET_COUNTRIES.
            if (v2_route.isNotEmpty()) {
                ApiInventory.getBaseUrlV2("/").plus(v2_route)
            } else {
                ApiInventory.getBaseUrlV2("/")
                    .plus(if (v1_route == null) ApiInventory.GET_COUNTRIES else v1_route)
            }
        } else {
            // A null v1_route falls back to GET_COUNTRIES; an empty one leaves only the base URL.
            ApiInventory.getBaseUrl("/").plus(if (v1_route == null) ApiInventory.GET_COUNTRIES else v1_route)
        }
    }

}
