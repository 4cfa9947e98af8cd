/*
 * Holds the verify-cart-items routes and derives the request URL, preferring v2_route under
 * BASE_PATH when v2 is enabled.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcPostVerifyCartItems (
    val v1_route : String = "",
    val v1_status : Int? = 0,
    val v2_route : String = "",
    val v2_status : Int? = 0,
):Serializable{
    val apiUrl : String
        get() {
            if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
                return if (v2_route.isNotEmpty()) "${ApiInventory.BASE_PATH}/${v2_route}"
                else "${ApiInventory.BASE_PATH}/${if(v1_route.isEmpty())ApiInventory.VERIFY_CART_ITEMS else v1_route}"
            }
            // With every default, v2_status 0 leads here and yields PATH, a slash, then
            // VERIFY_CART_ITEMS.
            return "${ApiInventory.PATH}/${if(v1_route.isEmpty())ApiInventory.VERIFY_CART_ITEMS else v1_route}"
        }
}
