/*
 * Holds one named, labelled attribute with an untyped value; every field has a default, so it can
 * be built with no arguments.
 */
package app.obrilix.android.network.models.asyncDashboard

data class CommonAttributeData(
        val name: String = "",
        val label: String = "",
        val value: Any? = null,
        val options: ArrayList<String>? = null
)
