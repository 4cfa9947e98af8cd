/*
 * Wraps an auth-cookie fetch as a suspend function, building headers from the token through a
 * LoginApiHolder.
 */
package api.requests

import app.obrilix.android.network.models.authCookies.AuthCookiesData

class FetchAuthCookiesFromAuthRepo (private val repository: LoginApiHolder, private val userId: String?, private val authToken:String?) : suspend () -> AuthCookiesData? {
    override suspend fun invoke() = repository.apiInterface.getAuthCookies(userId, repository.buildHeaders(authToken))
}
