package api.requests

import java.util.HashMap

/**
 * Query parameters are passed through unchanged as a map.
 */
suspend fun getNewProductRequest(
    repository: UserApiRepository,
    authorization: String,
    locale: String,
    queryParams: Map<String, Any?>
): Any? =
    repository.apiService.getNewProduct(authorization, repository.m(locale), queryParams)
