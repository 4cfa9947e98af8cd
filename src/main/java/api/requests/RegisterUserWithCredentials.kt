/*
 * Registers a user from just an email and password as a suspend function, building the request
 * body itself on each call.
 */
package api.requests

import app.obrilix.android.network.models.login.LoginData

class RegisterUserWithCredentials(
    private val repository: LoginApiHolder,
    private val userId: String?,
    private val email: String,
    private val password: String
) : suspend () -> LoginData? {
     override suspend fun invoke() = repository.apiInterface.registerUser(userId, repository.buildHeaders(),
         registerBody = HashMap<String, Any>().apply {
            put("email", email)
            put("password", password)
            // Every other body key gets a fixed value, so each call sends the same eight keys.
            put("first_name", "")
            put("last_name", "")
            put("register_type", "0")
            put("social_access_token", "")
            put("social_id", "")
            put("phone", "")
        })
}
