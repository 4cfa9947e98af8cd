/*
 * Wraps one getUserProfile call for userId as a suspend function value.
 */
package api.requests

class UserProfileRequest(
    private val repository: OrderRepository,
    private val userId: String,
    private val sessionToken: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // sessionToken only goes into getHeaders, not into the call itself.
        return repository.api.getUserProfile(userId, repository.getHeaders(sessionToken))
    }
}
