package api.requests

import java.util.HashMap

/**
 * Headers come from getHeaders(token); the password fields are sent as given.
 */
suspend fun changePasswordRequest(
    repository: ApiDataSourceLite,
    url: String,
    token: String,
    passwordBody: HashMap<String, String>
) = repository.apiInterface.changePassword(url, repository.getHeaders(token), passwordBody)
