package api.requests

/**
 * Caller supplies the whole registration body; headers carry no auth token.
 */
class RegisterUserRequest(private val repository: AccountApiHolder, private val userId:String?, private val autoLoginBody: HashMap<String, Any>?) {
    suspend operator fun invoke() = repository.api.registerUser(userId, repository.buildHeaders(), autoLoginBody)
}
