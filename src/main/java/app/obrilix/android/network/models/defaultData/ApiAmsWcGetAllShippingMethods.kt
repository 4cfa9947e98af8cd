/*
 * Serializable holder of v1 and v2 routes with statuses; v2_status is a String.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class ApiAmsWcGetAllShippingMethods(
    val v1_route: String? = "",
    val v1_status: Int? = 0,
    val v2_route: String? = "",
    val v2_status: String? = ""
) : Serializable
