/*
 * The same profile load as a suspend function, reached through ApiDataSourceLite instead of the
 * full data source.
 */
package api.requests

import app.obrilix.android.network.models.userProfile.UserProfileData

class FetchUserProfileFromAltRepo (private val repository: ApiDataSourceLite, private val userId:String?, private val authToken:String?) : suspend () -> UserProfileData? {
    override suspend fun invoke() = repository.apiInterface.getUserProfile(userId, repository.buildHeaders(authToken))

}
