/*
 * A categories menu switch, off by default, with an untyped include list that defaults to null.
 */
package app.obrilix.android.network.models.defaultData

data class CustomMenuCategories(
    val enable: Boolean? = false,
    val include: List<Any?>? = null
)
