/*
 * Sends an order body to url through ApiDataSource, with headers built from the token.
 */
package api.requests

import java.util.HashMap

suspend fun createOrderUserRequest(
    repository: ApiDataSource,
    url: String,
    token: String,
    orderBody: Map<String, Any?>
) = repository.apiInterface.createOrder(url, repository.getHeaders(token), orderBody)
