/*
 * Holds the route settings for the product star ratings call and builds its full URL in apiUrl.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetProductReviewsStarRatings(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
) : Serializable {
    val apiUrl: String
        get() {
            // The v2 base path is used only when the global switch is on and v2_status is exactly
            // 1. Null or 0 keeps v1, and an empty v2_route falls back to v1_route or GET_RATING.
            return if (
                ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1
            ) {
                if (v2_route.isNotEmpty()) {
                    "${ApiInventory.baseV2Path}/$v2_route"
                } else {
                    "${ApiInventory.baseV2Path}/${v1_route ?: ApiInventory.GET_RATING}"
                }
            } else {
                "${ApiInventory.basePath}/${v1_route ?: ApiInventory.GET_RATING}"
            }
        }
}
