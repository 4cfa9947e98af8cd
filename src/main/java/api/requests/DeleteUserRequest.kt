package api.requests

/**
 * Here l() combines locale and the raw body, and nothing is passed separately.
 */
suspend fun deleteUserRequest(
    repository: ApiDataSourceLite,
    authorization: String,
    locale: String,
    requestBody: String
) = repository.apiInterface.deleteUser(authorization, repository.l(locale, requestBody))
