/*
 * Wraps one href string, so equality and hashing depend on that field alone.
 */
package app.obrilix.android.network.models.postDetailResponse

data class WpAttachment(
    val href: String
)
