package api.requests

import java.util.HashMap

/**
 * Headers come from m(locale); the password fields are sent as given.
 */
suspend fun changePasswordRequest(
    repository: ApiDataSourceLite,
    authorization: String,
    locale: String,
    passwordBody: HashMap<String, String>
) = repository.apiInterface.changePassword(authorization, repository.m(locale), passwordBody)
