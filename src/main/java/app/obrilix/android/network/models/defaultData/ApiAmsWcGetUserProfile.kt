package app.obrilix.android.network.models.defaultData

import app.obrilix.android.network.ApiInventory
import java.io.Serializable

/**
 * Route config for the user-profile call, with a v1 route and a v2 route each paired with a status
 * flag.
 */
data class ApiAmsWcGetUserProfile(
    val v1_route : String? = null,
    val v1_status : Int? = 0,
    val v2_route : String? = " ",
    val v2_status : Int? = 0

    ) : Serializable {

    val apiUrl: String get() {
        return if(ApiInventory.IS_BASE_V2_ENABLED)
        {
            // A null v2_status counts as not 1, so the v1 route is used.
            if(v2_status == 1){
                // The default is a single space, which counts as blank, so an unset v2_route
                // falls back to the v1 or profile route.
                if(v2_route?.isNotBlank()!!){
                    ApiInventory.BASE_V2.plus('/').plus(v2_route)
                }else{
                    ApiInventory.BASE_V2.plus('/').plus(v1_route ?: ApiInventory.USER_PROFILE)
                }

            }else{
                ApiInventory.BASE.plus('/').plus(v1_route ?: ApiInventory.USER_PROFILE)
            }
        }else {
            ApiInventory.BASE.plus('/').plus(v1_route ?: ApiInventory.USER_PROFILE)
        }}
}
