package api.requests

/**
 * The headers carry the token; the raw body is not sent.
 */
suspend fun deleteUserRequest(
    repository: ApiDataSourceLite,
    url: String,
    token: String,
    requestBody: String
) = repository.apiInterface.deleteUser(url, repository.getHeaders(token))
