/*
 * Route settings for product variation details; v2_status is a String here, while v1_status is an
 * Int.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class ApiAmsWcGetProductVariationDetails (
    val v1_route: String? = "",
    val v1_status:  Int?= 0,
    val v2_route: String?= "",
    val v2_status:  String?= ""
) : Serializable
