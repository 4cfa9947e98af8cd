/*
 * Wraps one getPaymentMethods call for language as a suspend function value, with default
 * repository headers.
 */
package api.requests

class PaymentMethodsRequest(
    private val repository: OrderRepository,
    private val language: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.getPaymentMethods(language, repository.getHeaders())
    }
}
