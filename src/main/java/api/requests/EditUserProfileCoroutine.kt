/*
 * Sends body to editUserProfile for userId with language-based headers and returns the raw reply.
 */
package api.requests

suspend fun ShippingRepository.editUserProfileCoroutine(
    userId: String,
    language: String,
    body: HashMap<String, Any>): Any?{

    val headers = createHeaders(language)

    return apiInterface.editUserProfile(userId, headers, body)
}
