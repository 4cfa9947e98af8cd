package api.requests

/**
 * Headers come from m() without a locale argument.
 */
suspend fun getFilterListRequest(repository: UserApiRepository, authorization: String): Any? =
    repository.apiService.getFilterList(authorization, repository.m(), )
