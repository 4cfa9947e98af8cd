package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

/**
 * Route settings for creating a guest order, holding v1 and v2 routes and their status flags.
 */
data class ApiAmsWcPostCreateGuestOrder(

	val v1_route:String = "",
	val v1_status:Int? = 0,
	val v2_route:String = "",
	val v2_status:Int? = 0

):Serializable{
	val apiUrl: String get() {
		// Empty v1_route falls back to ApiInventory.CREATE_ORDER; a null v2_status selects v1
		// when v2 is enabled.
		return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
			if (v2_route.isNotEmpty()) "${ApiInventory.BASE_V2}/$v2_route"
			else "${ApiInventory.BASE_V2}/${v1_route.ifEmpty { ApiInventory.CREATE_ORDER }}"
		}else "${ApiInventory.BASE}/${v1_route.ifEmpty { ApiInventory.CREATE_ORDER }}"
	}
}
