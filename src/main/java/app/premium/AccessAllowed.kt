package app.premium

/**
 * Access is allowed.
 */
data class AccessAllowed(
    val featureId: String,
    val source: String
) : PremiumResult()
