/*
 * Sends a login when invoked: username goes as its own argument, formData carries the remaining
 * fields, and default headers are attached.
 */
package api.requests

import app.obrilix.android.network.models.login.LoginData

class LoginCall(
    private val repository: LoginApiHolder,
    private val username: String,
    private val formData: HashMap<String, String>
) : suspend () -> LoginData? {
    override suspend fun invoke() =
        repository.apiInterface.login(username, repository.buildHeaders(), formData)
}
