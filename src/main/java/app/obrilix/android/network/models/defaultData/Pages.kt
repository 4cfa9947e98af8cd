/*
 * Describes one page: its name, an untyped id, visibility flags, and flags for whether a shortcode
 * and a block are required and present.
 */
package app.obrilix.android.network.models.defaultData

/**
 * Every field has a default, so a Pages can be built with no arguments.
 */
data class Pages(
    var page_name: String = "",
    var page_id: Any = 0,
    var page_set: Boolean = false,
    var page_exists: Boolean = true,
    var page_visible: Boolean = true,
    var shortcode: String = "",
    var block: String = "",
    var shortcode_required: Boolean = false,
    var shortcode_present: Boolean = false,
    var block_present: Boolean = false,
    var block_required: Boolean = false,
)
