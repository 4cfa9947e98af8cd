/*
 * Holds a rendered title string; page items use commonModel's Title instead.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class Title(
    val rendered: String
)
