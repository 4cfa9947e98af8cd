/*
 * Describes one attribute with its options, slugs, terms, position and two boolean flags;
 * defaultSelectedValue alone stays mutable after construction.
 */
package app.obrilix.android.network.models.asyncDashboard

data class Attribute(
    val id: Long,
    val name: Any,
    val option: String,
    val options: List<String>,
    val options_slugs: List<String>,
    val position: Int,
    val slug: String,
    val terms: List<Term>,
    val variation: Boolean,
    val visible: Boolean,
    var defaultSelectedValue: String = ""
)
