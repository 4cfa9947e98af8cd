package api.requests

import java.util.HashMap

/**
 * Headers come from m(locale), so the order request carries the locale.
 */
suspend fun createOrderRequest(repository: UserApiRepository, authorization: String, locale: String, orderBody: Map<String, Any?>) =
    repository.apiService.createOrder(authorization, repository.m(locale), orderBody)
