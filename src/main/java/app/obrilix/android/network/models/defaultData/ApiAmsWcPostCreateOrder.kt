/*
 * Builds the create-order endpoint URL. It uses the v2 base only when ApiInventory enables it and
 * v2_status is 1, and the v1 base otherwise.
 */
package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

data class ApiAmsWcPostCreateOrder(
    val v1_route: String = "",
    val v1_status: Int? = 0,
    val v2_route: String = "",
    val v2_status: Int? = 0,
) : Serializable {

    /**
     * The URL is recomputed on each read, and with(ApiInventory) lets its flag and route constants
     * be used unqualified.
     */
    val apiUrl: String get() {
        with(ApiInventory) {
            // A null v2_status selects the v1 route
            return if (IS_BASE_V2_ENABLED && v2_status == 1)
                if (v2_route.isNotEmpty())
                    StringBuilder().apply { append(ApiInventory.BASE_URL_V2).append('/') }
                        .append(v2_route).toString()
                else
                    StringBuilder().apply { append(ApiInventory.BASE_URL_V2).append('/') }
                        .append(v1_route.ifEmpty {
                            // Because ifEmpty is used, the default empty v1_route falls back to
                            // CREATE_ORDER; for example, v2 selected with both routes empty gives
                            // BASE_URL_V2 + "/" + CREATE_ORDER.
                            CREATE_ORDER
                        }).toString()

            else
                StringBuilder().apply { append(ApiInventory.BASE_URL_V1).append('/') }
                    .append(v1_route.ifEmpty {
                        CREATE_ORDER
                    }).toString()
        }
    }
}
