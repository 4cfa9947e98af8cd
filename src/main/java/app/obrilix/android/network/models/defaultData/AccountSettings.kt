/*
 * Holds one account setting with its links, default, current value and display text, and is
 * Serializable so it can be passed whole.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

data class AccountSettings(
        val _links: Links = Links(),
        val default: Any? = "",
        val description: String = "",
        val id: String = "",
        val label: String = "",
        val tip: String = "",
        val type: String = "",
        var value: Any? = ""
) : Serializable
