package api.requests

/**
 * Headers come from getHeaders() without a token.
 */
suspend fun getFilterListRequest(repository: UserApiRepository, url: String): Any? =
    repository.apiService.getFilterList(url, repository.getHeaders(), )
