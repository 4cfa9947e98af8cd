/*
 * Sends profile edits when invoked, building headers from the stored token instead of the
 * token-free default and passing formData through unchanged.
 */
package api.requests

import app.obrilix.android.network.models.userProfile.UserProfileData

class EditUserProfileCall(
    private val repository: BillingRepository,
    private val userId: String,
    private val token: String,
    private val formData : Map<String, Any?>
) : suspend () -> UserProfileData? {
    override suspend fun invoke() =
        repository.apiInterface.editUserProfile(userId, repository.buildHeaders(token), formData)
}
