/*
 * Resolves the coupon endpoint URL from a routing entry, choosing the v2 base only when the global
 * switch is on and v2_status is 1.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory

import java.io.Serializable

data class ApiAmsWcGetCoupon(
    val v1_route: String = "",
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
) : Serializable {
    val apiUrl: String get() {
        return if (
            (ApiInventory.IS_BASE_V2_ENABLED)
            && v2_status == 1
        ) {
            if (v2_route.isNotEmpty()) {
                ApiInventory.getBaseUrlV2("/").plus(v2_route)
            } else {
                // v1_route is non-null here, so an empty string, rather than null, selects
                // COUPONS.
                ApiInventory.getBaseUrlV2("/")
                    .plus(if (v1_route.isEmpty()) ApiInventory.COUPONS else v1_route)
            }
        } else {
            ApiInventory.getBaseUrl("/").plus(if (v1_route.isEmpty()) ApiInventory.COUPONS else v1_route)
        }
    }

}
