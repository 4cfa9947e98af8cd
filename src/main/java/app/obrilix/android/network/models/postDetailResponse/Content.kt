package app.obrilix.android.network.models.postDetailResponse

/**
 * rendered holds HTML markup, not plain text.
 */
data class Content(
    val `protected`: Boolean,
    val rendered: String
)
