/*
 * Builds a suspend lambda that submits the order body with locale headers.
 */
package api.requests

fun ProductRepository.createOrderLambda(
    authToken: String,
    locale: String,
    orderBody: HashMap<String, Any>
) = suspend {
    apiInterface.createOrder(authToken, buildHeaders(locale), orderBody)
}
