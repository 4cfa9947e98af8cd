/*
 * Builds the blog-list request URL by joining the v2 or v1 base, a slash and a route. The route is
 * chosen in order from v2_route, then v1_route, then GET_ALL_BLOGS.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetBlogs(
    val v1_route: String? = null,
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0
) : Serializable {
    val apiUrl: String
        get() {
            // While IS_BASE_V2_ENABLED is true, only a v2_status of 1 selects v2; null selects v1.
            return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
                if (v2_route.isNotEmpty()) {
                    buildString {
                        append(ApiInventory.BASE_URL_V2).append('/')
                        append(v2_route)
                    }
                } else {
                    buildString {
                        append(ApiInventory.BASE_URL_V2).append('/')
                        // With v2 selected but v2_route empty and v1_route null, the result is
                        // BASE_URL_V2 + "/" + GET_ALL_BLOGS.
                        append(if (v1_route != null) v1_route else ApiInventory.GET_ALL_BLOGS)
                    }
                }
            } else {
                buildString {
                    append(ApiInventory.BASE_URL_V1).append('/')
                    append(if (v1_route != null) v1_route else ApiInventory.GET_ALL_BLOGS)
                }
            }
        }
}
