/*
 * Data class wrapping one href string, compared by value like every data class.
 */
package app.obrilix.android.network.models.pagesData

data class Self(
    val href: String
)
