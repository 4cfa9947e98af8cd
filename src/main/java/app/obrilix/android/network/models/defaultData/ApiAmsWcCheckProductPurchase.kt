/*
 * Builds this endpoint's URL from its v1 and v2 route fields, choosing the base from the global
 * ApiInventory flag on every read of apiUrl.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcCheckProductPurchase (
	val v1_route: String? = null,
	val v1_status: Int? = 0,
	val v2_route: String = "",
	val v2_status: Int? = 0
) : Serializable {

	val apiUrl: String get() {
		// With the flag off, the && short-circuits, v2_status is never read, and the ROOT base is
		// used.
		return if(ApiInventory.IS_BASE_V2_ENABLED && v2_status?.equals(1)!!) {
			// An empty v2_route falls back to v1_route, or IAP_CHECK_PRODUCT_PURCHASE if that is
			// null, still under BASE_V2.
			if(v2_route.isNotEmpty()) {
				"${ApiInventory.BASE_V2}/${v2_route}"
			} else {
				"${ApiInventory.BASE_V2}/${v1_route ?: ApiInventory.IAP_CHECK_PRODUCT_PURCHASE}"
			}
		} else "${ApiInventory.ROOT}/${v1_route ?: ApiInventory.IAP_CHECK_PRODUCT_PURCHASE}"
	}
}
