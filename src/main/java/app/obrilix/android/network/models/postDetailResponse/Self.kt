/*
 * Holds the single href string of a self link.
 */
package app.obrilix.android.network.models.postDetailResponse

data class Self(
    val href: String
)
