package app.premium

/**
 * Access is not allowed.
 */
data class AccessNotAllowed(
    val featureId: String,
    val source: String
) : PremiumResult()
