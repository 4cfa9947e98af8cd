package api.requests

/**
 * Fetches rewards and points for the token with default headers.
 */
class RewardsCall(
    private val repository: ProductRepository,
    private val token: String
) {
    suspend operator fun invoke() = repository.apiInterface.getRewardsAndPoints(token, repository.buildHeaders())
}
