/*
 * Serializable holder of a single non-null href string that defaults to empty.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class Self(
    val href: String = ""
) : Serializable
