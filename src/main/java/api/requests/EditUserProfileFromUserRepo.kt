/*
 * The same profile edit as a suspend function, reached through an AccountApiHolder; the nullable
 * id, token and body pass through without checks.
 */
package api.requests

import app.obrilix.android.network.models.userProfile.UserProfileData

class EditUserProfileFromUserRepo (private val repository: AccountApiHolder, private val userId:String?, private val authToken:String?, private val reviewBody: HashMap<String, Any>?) : suspend () -> UserProfileData? {
    override suspend fun invoke() = repository.apiInterface.editUserProfile(userId, repository.buildHeaders(authToken), reviewBody)

}
