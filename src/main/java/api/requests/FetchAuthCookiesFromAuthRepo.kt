package api.requests

/**
 * Requests auth cookies for userId with headers built from authToken.
 */
class FetchAuthCookiesFromAuthRepo (private val repository: LoginApiHolder, private val userId: String?, private val authToken:String?) {
    suspend operator fun invoke() = repository.api.getAuthCookies(userId, repository.buildHeaders(authToken))
}
