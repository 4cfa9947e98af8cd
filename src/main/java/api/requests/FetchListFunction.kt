/*
 * Fetches one page of orders via getAllOrders; ListRepository.fetchList calls it.
 */
package api.requests

suspend fun ListRepository.fetchListFunction(
    customerId: String,
    language: String,
    body: HashMap<String, Any>): Any?{

    val headers = createHeaders(language)

    return api.getAllOrders(customerId, headers, body)
}
