/*
 * One setting keyed by a string id; untyped fields, value defaulting to null.
 */
package app.obrilix.android.network.models.settings

data class SettingsDataItem(
    val _links: Any,
    val default: Any,
    val description: Any,
    val id: String,
    val label: Any,
    val options: Any,
    val tip: Any,
    val type: Any,
    val value: Any? = null
)
