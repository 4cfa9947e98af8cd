package api.requests

class UserProfileCall(
    private val repository: UserProfileApiHolder,
    private val userId: String,
    private val token: String,
)  {
    /**
     * Uses the token-taking buildHeaders overload, unlike untokened calls here.
     */
    suspend operator fun invoke() =
        repository.apiInterface.getUserProfile(userId, repository.buildHeaders(token))
}
