/*
 * A suspend function that registers a user with a caller-built body map; headers are built with no
 * token argument.
 */
package api.requests

import app.obrilix.android.network.models.login.LoginData

class RegisterUserRequest(private val repository: AccountApiHolder, private val userId:String?, private val autoLoginBody: HashMap<String, Any>?) : suspend () -> LoginData? {
    override suspend fun invoke() = repository.apiInterface.registerUser(userId, repository.buildHeaders(), autoLoginBody)
}
