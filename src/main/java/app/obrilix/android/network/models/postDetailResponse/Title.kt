/*
 * Holds a single rendered string as an immutable value with data-class equality.
 */
package app.obrilix.android.network.models.postDetailResponse

data class Title(
    val rendered: String
)
