/*
 * Describes where the remove-from-wishlist request goes, joining a base URL and a route with a
 * single "/". v1_status plays no part in the choice.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcPostWishlistRemove(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0,
    ) : Serializable {

    val apiUrl: String get() {
        // With v2 enabled, a null v2_status counts as not 1.
        if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
            return if (v2_route.isNotEmpty()) {
                // A non-empty v2_route is used as given, with no fallback to v1_route or
                // REMOVE_WISHLIST.
                ApiInventory.getV2BaseUrl() + "/" + v2_route
            } else {
                ApiInventory.getV2BaseUrl() + "/" + (v1_route ?: ApiInventory.REMOVE_WISHLIST)
            }
        } else {
            return ApiInventory.getBaseUrl() + "/" + (v1_route ?: ApiInventory.REMOVE_WISHLIST)
        }
    }
}
