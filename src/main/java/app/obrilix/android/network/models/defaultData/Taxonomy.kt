/*
 * Holds four mutable, nullable taxonomy strings, each empty by default.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class Taxonomy(
    var external: String? = "",
    var grouped: String? = "",
    var simple: String? = "",
    var variable: String? = ""
) : Serializable
