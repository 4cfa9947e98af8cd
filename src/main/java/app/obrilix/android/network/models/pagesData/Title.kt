/*
 * Holds a single rendered string, with data-class equality and copy support.
 */
package app.obrilix.android.network.models.pagesData

data class Title(
    val rendered: String
)
