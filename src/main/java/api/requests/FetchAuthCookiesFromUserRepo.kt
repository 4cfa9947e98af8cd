/*
 * The same auth-cookie fetch as a suspend function, routed through an AccountApiHolder's interface
 * and header builder.
 */
package api.requests

import app.obrilix.android.network.models.authCookies.AuthCookiesData

class FetchAuthCookiesFromUserRepo (private val repository: AccountApiHolder, private val userId: String?, private val authToken:String?) : suspend () -> AuthCookiesData? {
    override suspend fun invoke() = repository.apiInterface.getAuthCookies(userId, repository.buildHeaders(authToken))
}
