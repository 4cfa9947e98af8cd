/*
 * Describes one active plugin with its name, versions, links and author, defaulting to empty
 * strings and false.
 */
package app.obrilix.android.network.models.defaultData

data class ActivePlugins(
    var plugin: String = "",
    var name: String = "",
    var version: String = "",
    var version_latest: String = "",
    var url: String = "",
    var author_name: String = "",
    var author_url: String = "",
    var network_activated: Boolean = false
)
