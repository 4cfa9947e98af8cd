/*
 * Holds serializable v1 and v2 route and status values; v2_status is a String here.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class ApiAmsWcPostCancelOrder(

	val v1_route:String? = "",
	val v1_status:Int? = 0,
	val v2_route:String? = "",
	val v2_status:String? = ""

):Serializable
