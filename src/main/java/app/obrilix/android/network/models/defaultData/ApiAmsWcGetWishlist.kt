/*
 * Builds the wishlist request URL, but only on the v2 base when v2 is switched on and v2_status is
 * 1. In every other case the URL is an empty string.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetWishlist(
    val v1_route : String? = null,
    val v1_status : Int? = 0,
    val v2_route : String = "",
    val v2_status : Int? = 0

    ) : Serializable {

    val apiUrl: String get() {
        return if (ApiInventory.IS_BASE_V2_ENABLED) {
            // A null v2_status counts as not 1.
            if (v2_status == 1) {
                // An empty v2_route keeps BASE_V2 but uses v1_route, or WISHLIST when that is
                // null.
                if (v2_route.isNotEmpty()) {
                    ApiInventory.BASE_V2.plus('/').plus(v2_route)
                } else {
                    ApiInventory.BASE_V2.plus('/').plus(v1_route ?: ApiInventory.WISHLIST)
                }

            } else {
                ""
            }
        } else {
            ""
        }
    }}
