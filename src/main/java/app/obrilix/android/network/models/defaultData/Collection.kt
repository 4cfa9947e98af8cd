/*
 * Wraps one href string, empty by default, and implements java.io.Serializable.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class Collection(
    val href: String = ""
):Serializable
