/*
 * Builds the endpoint URL from v1 and v2 routes, using the v2 base only when v2 is enabled and
 * v2_status is 1, and IAP_CREATE_ORDER when v1_route is null.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcPostCreateIapOrder(

	val v1_route:String? = null,
	val v1_status:Int? = 0,
	val v2_route:String = "",
	val v2_status:Int? = 0

):Serializable{
	val apiUrl: String get() {
		// When v2 is enabled, a null v2_status throws at the !! instead of selecting v1.
		return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status?.let { it == 1 }!!) {
			if (v2_route.isNotEmpty()) "${ApiInventory.BASE_V2}/$v2_route"
			else "${ApiInventory.BASE_V2}/${v1_route ?: ApiInventory.IAP_CREATE_ORDER}"
		}else "${ApiInventory.BASE}/${v1_route ?: ApiInventory.IAP_CREATE_ORDER}"
	}
}
