/*
 * Describes one ad unit by id, position, type and size, each a nullable string defaulting to
 * empty.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

class AdModel(
    val ad_unit_id: String? = "",
    val ad_position: String? = "",
    val ad_type: String? = "",
    val ad_size: String? = ""
) : Serializable
