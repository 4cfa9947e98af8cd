/*
 * Holds only an href string, so it is compared and hashed by that value.
 */
package app.obrilix.android.network.models.postDetailResponse

data class WpPostType(
    val href: String
)
