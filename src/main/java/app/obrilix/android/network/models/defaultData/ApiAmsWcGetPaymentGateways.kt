/*
 * Builds the payment gateways request URL, choosing the V2 base only when V2 is enabled globally
 * and this entry's v2_status equals 1.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetPaymentGateways(
    val v1_route: String = "",
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
) : Serializable {

    val apiUrl: String
        get() {
            return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
                // An empty v2_route drops to v1_route on the V2 base, and an empty v1_route, here
                // or below, becomes PAYMENT_GATEWAYS.
                if (v2_route.isNotEmpty()) ApiInventory.BASE_V2 + "/" + v2_route
                else ApiInventory.BASE_V2 + "/" + v1_route.ifEmpty { ApiInventory.PAYMENT_GATEWAYS }
            } else {
                ApiInventory.BASE + "/" + v1_route.ifEmpty { ApiInventory.PAYMENT_GATEWAYS }
            }
        }
}
