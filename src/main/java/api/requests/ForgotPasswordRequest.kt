/*
 * Wraps the email in a one-entry map under "email" and sends it with getHeaders() called without a
 * token.
 */
package api.requests

import java.util.HashMap

suspend fun forgotPasswordRequest(repository: GuestApiRepository, url: String, email: String): Any? {
    val body = HashMap<String, String>()
    body.put("email", email)
    return repository.apiService.forgotPassword(url, repository.getHeaders(), body)
}
