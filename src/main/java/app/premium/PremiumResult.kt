package app.premium

/** Outcome of a premium access check for one feature. */
sealed class PremiumResult

/** The user must log in before the feature's product can be bought. */
data class LoginRequired(val featureId: String) : PremiumResult()

/** Google Play holds the purchase but the store backend has no record of it for this user. */
data class DifferentAccountResult(val featureId: String) : PremiumResult()

/** The purchase exists but is waiting for verification. */
data class PendingResult(val featureId: String) : PremiumResult()

typealias AccessGranted = AccessAllowed
typealias AccessDenied = AccessNotAllowed
typealias AccessPending = PendingResult
typealias PremiumAccessListener = (PremiumResult) -> Unit

/** What the store backend says about a product purchase. */
sealed class BackendResult
object EntitlementFound : BackendResult()
object VerificationPending : BackendResult()
object NoActiveEntitlement : BackendResult()
object BackendNotFound : BackendResult()
