package api.requests

import java.util.HashMap

/**
 * Same endpoint as createOrderRequest, but reached through ApiDataSource.
 */
suspend fun createOrderUserRequest(
    repository: ApiDataSource,
    authorization: String,
    locale: String,
    orderBody: Map<String, Any?>
) = repository.apiInterface.createOrder(authorization, repository.m(locale), orderBody)
