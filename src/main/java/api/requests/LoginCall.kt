package api.requests

class LoginCall(
    private val repository: LoginApiHolder,
    private val username: String,
    private val formData: HashMap<String, String>
)  {
    /**
     * Argument order differs from other calls: headers come before the form data.
     */
    suspend operator fun invoke() =
        repository.apiInterface.login(username, repository.buildHeaders(), formData)
}
