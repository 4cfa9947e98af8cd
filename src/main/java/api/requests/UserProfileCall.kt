/*
 * Loads one user's profile when invoked, building headers from the given token instead of the
 * token-free default that most calls here use.
 */
package api.requests

import app.obrilix.android.network.models.userProfile.UserProfileData

class UserProfileCall(
    private val repository: UserProfileApiHolder,
    private val userId: String,
    private val token: String,
) : suspend () -> UserProfileData? {
    override suspend fun invoke() =
        repository.apiInterface.getUserProfile(userId, repository.buildHeaders(token))
}
