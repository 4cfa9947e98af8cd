/*
 * Resolves the add-bookmark URL. BASE_V2 is chosen only when the global v2 switch is on and
 * v2_status is 1; otherwise v1_route, or ADD_BOOKMARK when it is null, is joined to BASE with a
 * slash.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcPostBookmarksAdd(
    val v1_route : String? = null,
    val v1_status : Int? = 0,
    val v2_route : String = "",
    val v2_status : Int? = 0

    ) : Serializable {

    val apiUrl: String get() {

        return if (ApiInventory.IS_BASE_V2_ENABLED) {
            // A null v2_status counts as not 1, so the v1 route is used.
            if (v2_status == 1) {
                // For example, v2_route "b" gives BASE_V2 + "/b". An empty v2_route falls back to
                // the v1 or default route on BASE_V2.
                if (v2_route.isNotEmpty()) {
                    ApiInventory.BASE_V2.plus('/').plus(v2_route)
                } else {
                    ApiInventory.BASE_V2.plus('/').plus(v1_route ?: ApiInventory.ADD_BOOKMARK)
                }

            } else {
                ApiInventory.BASE.plus('/').plus(v1_route ?: ApiInventory.ADD_BOOKMARK)
            }
        } else {
            ApiInventory.BASE.plus('/').plus(v1_route ?: ApiInventory.ADD_BOOKMARK)
        }
    }}
