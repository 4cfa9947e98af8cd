package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAMSVerifyOTP (
	val v1_route: String? = null,
	val v1_status: Int? = 0,
	val v2_route: String = "",
	val v2_status: Int? = 0
) : Serializable {

	val apiUrl: String get() {
		// A null v2_status counts as not 1, so the v1 route is used; with the flag off,
		// && short-circuits and v2_status is never read.
		return if(ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
			// An empty v2_route still uses BASE but falls back to v1_route, then VERIFY_OTP.
			if(v2_route.isNotEmpty()) {
				"${ApiInventory.BASE_V2}/${v2_route}"
			} else {
				"${ApiInventory.BASE_V2}/${v1_route ?: ApiInventory.VERIFY_OTP}"
			}
		} else "${ApiInventory.ROOT}/${v1_route ?: ApiInventory.VERIFY_OTP}"
	}
}
