package app.obrilix.android.network.models.defaultData

import java.io.Serializable

/**
 * Unlike its siblings, v2_status is a String and no URL is built here, so these fields are only
 * carried as received.
 */
data class ApiAmsWcGetShippingZones(
    val v1_route: String? = "",       // Default route for v1
    val v1_status: Int? = 0,          // Status for v1
    val v2_route: String? = "",       // Default route for v2
    val v2_status: String? = ""          // Status for v2
): Serializable {}
