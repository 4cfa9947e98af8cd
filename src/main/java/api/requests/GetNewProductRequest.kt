/*
 * Fetches products from url with the query map, sending headers built from the token.
 */
package api.requests

import java.util.HashMap

suspend fun getNewProductRequest(
    repository: UserApiRepository,
    url: String,
    token: String,
    queryParams: Map<String, Any?>
): Any? =
    repository.apiService.getNewProduct(url, repository.getHeaders(token), queryParams)
