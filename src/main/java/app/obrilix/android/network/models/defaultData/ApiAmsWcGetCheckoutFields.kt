/*
 * Holds one routing entry for checkout fields, and apiUrl rebuilds the URL from ApiInventory on
 * every read, picking the v2 or v1 base.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory

import java.io.Serializable

data class ApiAmsWcGetCheckoutFields(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
) : Serializable {
    val apiUrl: String get() {
        // v2_status must be exactly 1, so a null status, like 0, keeps the v1 base.
        return if (
            (ApiInventory.IS_BASE_V2_ENABLED)
            && v2_status == 1
        ) {
            if (v2_route.isNotEmpty()) {
                ApiInventory.getBaseUrlV2("/").plus(v2_route)
            } else {
                ApiInventory.getBaseUrlV2("/")
                    .plus(if (v1_route == null) ApiInventory.GET_CHECKOUT_FIELDS else v1_route)
            }
        } else {
            // Only a null v1_route uses GET_COUNTRIES' sibling constant GET_CHECKOUT_FIELDS here.
            ApiInventory.getBaseUrl("/").plus(if (v1_route == null) ApiInventory.GET_CHECKOUT_FIELDS else v1_route)
        }
    }

}
