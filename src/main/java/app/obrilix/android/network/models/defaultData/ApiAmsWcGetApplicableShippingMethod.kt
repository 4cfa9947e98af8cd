package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetApplicableShippingMethod(
    val v1_route: String = "",
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0,
) : Serializable {
    val apiUrl: String
        get() {
            // With IS_BASE_V2_ENABLED true, a null v2_status counts as not 1 and the v1 route is used.
            // When the flag is false, && short-circuits.
            return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
                // If v2 is on but v2_route is empty, the v1 route is used under the v2 base.
                if (v2_route.isNotEmpty()) {
                    buildString {
                        append(ApiInventory.BASE_URL_V2).append('/')
                        append(v2_route)
                    }
                } else {
                    buildString {
                        append(ApiInventory.BASE_URL_V2).append('/')
                        // Empty v1_route, not only the default, falls back to VERIFY_CART_ITEMS.
                        append(v1_route.ifEmpty { ApiInventory.VERIFY_CART_ITEMS })
                    }
                }
            } else {
                buildString {
                    append(ApiInventory.BASE_URL_V1).append('/')
                    append(v1_route.ifEmpty { ApiInventory.VERIFY_CART_ITEMS })
                }
            }
        }
}
