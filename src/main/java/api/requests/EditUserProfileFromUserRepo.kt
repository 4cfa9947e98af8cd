package api.requests

/**
 * Edits the profile via AccountApiHolder; reviewBody is sent unchanged as the payload.
 */
class EditUserProfileFromUserRepo (private val repository: AccountApiHolder, private val userId:String?, private val authToken:String?, private val reviewBody: HashMap<String, Any>?) {
    suspend operator fun invoke() = repository.api.editUserProfile(userId, repository.buildHeaders(authToken), reviewBody)

}
