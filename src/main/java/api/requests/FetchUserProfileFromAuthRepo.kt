package api.requests

/**
 * Profile fetch through LoginApiHolder with token-based headers.
 */
class FetchUserProfileFromAuthRepo(private val repository: LoginApiHolder, private val userId:String?, private val authToken:String?) {
    suspend operator fun invoke() = repository.api.getUserProfile(userId, repository.buildHeaders(authToken))

}
