package api.requests

class RewardsAndPointsCall(
    private val repository: RewardsApiHolder,
    private val userId: String,
)  {
    /**
     * Uses default headers with no token, keyed only by userId.
     */
    suspend operator fun invoke() =
        repository.api.getRewardsAndPoints(userId, repository.buildHeaders())
}
