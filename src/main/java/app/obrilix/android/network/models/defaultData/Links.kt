/*
 * Groups two lists, collection and self, which default to empty lists; the class is
 * java.io.Serializable.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class Links(
    val collection: List<Collection> = emptyList(),
    val self: List<Self> = emptyList()
) : Serializable
