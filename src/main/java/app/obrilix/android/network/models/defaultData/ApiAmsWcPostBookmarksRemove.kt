package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

/**
 * Route settings for removing a bookmark. A v1_route of null falls back to
 * ApiInventory.REMOVE_BOOKMARK; an empty string does not.
 */
data class ApiAmsWcPostBookmarksRemove(

	val v1_route:String? = null,
	val v1_status:Int? = 0,
	val v2_route:String = "",
	val v2_status:Int? = 0

):Serializable{
	val apiUrl: String get() {
		// The v2 base is used only when v2 is enabled and v2_status is exactly 1; a null v2_status
		// selects v1.
		return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
			if (v2_route.isNotEmpty()) "${ApiInventory.BASE_V2}/$v2_route"
			else "${ApiInventory.BASE_V2}/${v1_route ?: ApiInventory.REMOVE_BOOKMARK}"
		}else "${ApiInventory.BASE}/${v1_route ?: ApiInventory.REMOVE_BOOKMARK}"
	}
}
