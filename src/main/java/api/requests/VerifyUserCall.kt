/*
 * Verifies a user when invoked by sending userId, default headers and a new one-entry map holding
 * the username, rebuilt on every call.
 */
package api.requests

import app.obrilix.android.network.models.login.VerifyUserData

class VerifyUserCall(
    private val repository: LoginApiHolder,
    private val userId: String,
    private val username: String
) : suspend () -> VerifyUserData? {
    override suspend fun invoke() =
        repository.apiInterface.verifyUser(userId, repository.buildHeaders(), HashMap<String, String>().apply {
            put("username", username)
        })
}
