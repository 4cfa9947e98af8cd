/*
 * Reads options as a string list or string map, empty for any other shape.
 */
@file:JvmName("SettingsDataItemKt")

package app.obrilix.android.network.models.settings

fun SettingsDataItem.getOptionsList(): List<String> =
    (options as? List<*>)?.mapNotNull { it as? String }.orEmpty()
fun SettingsDataItem.getOptionsMap(): Map<String, String> =
    (options as? Map<*, *>)?.entries
        ?.mapNotNull { (key, value) ->
            val entryKey = key as? String ?: return@mapNotNull null
            // Skips pairs with non-string key or value: {a:1, b:"x"} gives {b=x}.
            val entryValue = value as? String ?: return@mapNotNull null
            entryKey to entryValue
        }
        ?.toMap()
        .orEmpty()
