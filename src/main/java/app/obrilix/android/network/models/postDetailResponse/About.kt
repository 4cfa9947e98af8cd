package app.obrilix.android.network.models.postDetailResponse

/**
 * Immutable data class storing a single href string.
 */
data class About(
    val href: String
)
