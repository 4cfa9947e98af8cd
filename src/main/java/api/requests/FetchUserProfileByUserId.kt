/*
 * A suspend function that loads a user profile through the full ApiDataSource, with headers built
 * from the token.
 */
package api.requests

import app.obrilix.android.network.models.userProfile.UserProfileData

class FetchUserProfileByUserId(private val repository: ApiDataSource, private val userId:String?, private val authToken:String?) : suspend () -> UserProfileData? {
    override suspend fun invoke() = repository.apiInterface.getUserProfile(userId, repository.buildHeaders(authToken))

}
