package api.requests

class EditUserProfileCall(
    private val repository: BillingRepository,
    private val userId: String,
    private val token: String,
    private val formData : HashMap<String, String>
)  {
    /**
     * Profile edits use token-based headers; formData carries the changed fields.
     */
    suspend operator fun invoke() =
        repository.api.editUserProfile(userId, repository.buildHeaders(token), formData)
}
