/*
 * Packages a profile edit as a suspend function: invoking it sends the user id, token-based
 * headers and body map through the lite source's API.
 */
package api.requests

import app.obrilix.android.network.models.userProfile.UserProfileData

class EditUserProfileFromRepo (private val repository: ApiDataSourceLite, private val userId:String?, private val authToken:String?, private val reviewBody: HashMap<String, Any>?) : suspend () -> UserProfileData? {
    override suspend fun invoke() = repository.apiInterface.editUserProfile(userId, repository.buildHeaders(authToken), reviewBody)
}
