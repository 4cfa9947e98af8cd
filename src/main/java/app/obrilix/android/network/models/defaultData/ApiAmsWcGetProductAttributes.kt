/*
 * Serializable pair of v1 and v2 routes with statuses; every field defaults non-null.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class ApiAmsWcGetProductAttributes(
   val v1_route: String?="",
   val v1_status: Int?= 0,
   val v2_route: String?="",
   val v2_status: String?="",
) : Serializable {
}
