/*
 * Wraps the rewards-and-points fetch for a token as a suspend function value returning RewardsData
 * or null.
 */
package api.requests

import app.obrilix.android.network.models.rewards.RewardsData

class RewardsCall(
    private val repository: ProductRepository,
    private val token: String
) : suspend () -> RewardsData? {
    override suspend fun invoke() = repository.apiInterface.getRewardsAndPoints(token, repository.buildHeaders())
}
