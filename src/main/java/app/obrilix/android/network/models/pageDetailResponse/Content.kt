/*
 * Keeps the rendered content text together with its protected flag.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class Content(
    val protected: Boolean,
    val rendered: String
)
