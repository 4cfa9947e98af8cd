package app.obrilix.android.network.models.postDetailResponse

/**
 * Immutable pair of required large and medium strings.
 */
data class BlogImages(
    val large: String,
    val medium: String
)
