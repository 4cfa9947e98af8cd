/*
 * Fetches one user's rewards and points when invoked, sending userId with default headers; the
 * result may be null.
 */
package api.requests

import app.obrilix.android.network.models.rewards.RewardsData

class RewardsAndPointsCall(
    private val repository: RewardsApiHolder,
    private val userId: String,
) : suspend () -> RewardsData? {
    override suspend fun invoke() =
        repository.api.getRewardsAndPoints(userId, repository.buildHeaders())
}
