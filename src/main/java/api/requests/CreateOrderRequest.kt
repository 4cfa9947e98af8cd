package api.requests

import java.util.HashMap

/**
 * Headers come from getHeaders(token), so the order request carries the sign-in token.
 */
suspend fun createOrderRequest(repository: UserApiRepository, url: String, token: String, orderBody: Map<String, Any?>) =
    repository.apiService.createOrder(url, repository.getHeaders(token), orderBody)
