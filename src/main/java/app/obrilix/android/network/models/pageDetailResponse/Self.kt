/*
 * Holds the href of a self link as one required string.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class Self(
    val href: String
)
