/*
 * A profile load wrapped as a suspend function, here using a LoginApiHolder's API interface and
 * its token-based header builder.
 */
package api.requests

import app.obrilix.android.network.models.userProfile.UserProfileData

class FetchUserProfileFromAuthRepo(private val repository: LoginApiHolder, private val userId:String?, private val authToken:String?) : suspend () -> UserProfileData? {
    override suspend fun invoke() = repository.apiInterface.getUserProfile(userId, repository.buildHeaders(authToken))

}
