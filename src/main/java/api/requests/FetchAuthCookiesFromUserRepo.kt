package api.requests

/**
 * Auth cookie fetch through AccountApiHolder instead of LoginApiHolder.
 */
class FetchAuthCookiesFromUserRepo (private val repository: AccountApiHolder, private val userId: String?, private val authToken:String?) {
    suspend operator fun invoke() = repository.api.getAuthCookies(userId, repository.buildHeaders(authToken))
}
