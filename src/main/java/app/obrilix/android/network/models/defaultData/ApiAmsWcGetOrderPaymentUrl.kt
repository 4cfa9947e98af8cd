/*
 * Carries nullable v1 and v2 routes and statuses for the order payment URL endpoint.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class ApiAmsWcGetOrderPaymentUrl(
    val v1_route : String? = "",
    val v1_status  : Int? = 0,
    val v2_route   : String? = "",
    val v2_status  : Int? = 0
) : Serializable
