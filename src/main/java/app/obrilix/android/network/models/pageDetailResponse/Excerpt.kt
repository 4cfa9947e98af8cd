/*
 * Keeps the rendered excerpt text together with its protected flag.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class Excerpt(
    val protected: Boolean,
    val rendered: String
)
