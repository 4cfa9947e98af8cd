/*
 * Calls checkProductPurchase for a product id, adding the trimmed authorization as an
 * Authorization header only when non-empty.
 */
package api.requests

suspend fun checkProductPurchaseRequest(
    repository: ApiDataSource,
    authorization: String,
    productId: String
): Any? {
    val headers = repository.m()
    val auth = authorization.trim()
    if (auth.isNotEmpty()) {
        headers["Authorization"] = auth
    }
    return repository.apiInterface.checkProductPurchase(productId, headers)
}
