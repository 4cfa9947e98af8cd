/*
 * Serializable v1 and v2 route pair in which v2_status is a nullable String defaulting to empty,
 * while v1_status is an Int.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class ApiAmsWcGetDefaults (
        val v1_route: String? = "",
        val v1_status: Int? = 0,

        val v2_route: String? = "",
        val v2_status: String? = ""
): Serializable
