/*
 * Holds v1 and v2 routes with statuses for a connectivity check, with v2_status stored as a String
 * and no URL derived.
 */
package app.obrilix.android.network.models.defaultData

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ApiDebugWoocommerceConnectivity(
    val v1_route: String? ="",
    val v1_status: Int? = 0,
    val v2_route: String? = "",
    val v2_status: String? = ""
) : Serializable
