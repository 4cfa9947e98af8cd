/*
 * Serializable holder of a v1 and a v2 route, each paired with a nullable Int status that defaults
 * to 0.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class ApiAmsWcGetCustomPostDetails (
        val v1_route: String = "",
        val v1_status: Int? = 0,

        val v2_route: String = "",
        val v2_status: Int? = 0
): Serializable
