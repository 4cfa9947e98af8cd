/*
 * A pages menu switch, off by default, whose include list holds nullable strings and defaults to
 * null.
 */
package app.obrilix.android.network.models.defaultData

data class CustomMenuPages(
    val enable: Boolean? = false,
    val include: List<String?>? = null
)
