/*
 * Holds limit and role as Int, but page is typed Any, so its value type is not fixed.
 */
package app.obrilix.android.network.response

data class PageData(
    val limit: Int,
    val page: Any,
    val role: Int
)
