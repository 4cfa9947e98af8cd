package api.requests

class RewardsRequest(
    private val repository: MainRepository,
    private val language: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Result is returned untyped; callers must cast it themselves.
        return repository.api.getRewardsAndPoints(language, repository.getHeaders())
    }
}
