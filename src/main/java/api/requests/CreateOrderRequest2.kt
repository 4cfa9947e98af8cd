/*
 * Sends body to createOrder as a suspend function value, with userToken passed on its own and
 * headers built by getHeaders(lang).
 */
package api.requests

import java.util.HashMap

class CreateOrderRequest2(
    private val repository: OrderRepository,
    private val userToken: String,
    private val lang: String,
    private val body: HashMap<String, Any?>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The body map is passed as given, so null values stay in it.
        return repository.api.createOrder(userToken, repository.getHeaders(lang), body)
    }
}
