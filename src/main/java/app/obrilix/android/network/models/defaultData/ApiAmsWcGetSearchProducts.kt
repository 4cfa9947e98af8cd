package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcGetSearchProducts(
    val v1_route: String? = "",       // Default route for v1
    val v1_status: Int? = 0,          // Status for v1
    val v2_route: String? = "",       // Default route for v2
    val v2_status: Int? = 0           // Status for v2
): Serializable {
    // Function to determine the API URL based on IS_BASE_V2_ENABLED and v2_status
    val apiUrl: String get() {
        // Any v2_status other than 1, including 0, falls through to the v1 base path.
        return if (ApiInventory.IS_BASE_V2_ENABLED && v2_status == 1) {
            // V2 API is enabled and is active. Use v2 route if available
            if (v2_route?.isNotEmpty()!!) {
                // Use the route available in v2
                buildString {
                    append(ApiInventory.BASE_URL_V2).append('/')
                    append(v2_route)
                }
            } else {
                // Fall back to the v1 route under the v2 base path
                buildString {
                    append(ApiInventory.BASE_URL_V2).append('/')
                    // A null or empty v1_route (the default here) falls back to SEARCH_PRODUCTS.
                    append(v1_route?.takeIf { it.isNotEmpty() } ?: ApiInventory.SEARCH_PRODUCTS)
                }
            }
        } else {
            // Fallback to V1 API route if V2 is not enabled or v2_status is not 1
            buildString {
                append(ApiInventory.BASE_URL_V1).append('/')
                append(v1_route?.takeIf { it.isNotEmpty() } ?: ApiInventory.SEARCH_PRODUCTS)
            }
        }
    }
}
