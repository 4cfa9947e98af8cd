/*
 * A Serializable colour holding a hex string and a mutable alpha, defaulting to "" and 0f.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

class Colors(
    val hex:String? = "",
    var alpha:Float? = 0f
): Serializable
