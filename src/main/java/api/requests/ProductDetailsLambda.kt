package api.requests

/** Creates a lambda that fetches product details. */
fun ProductRepository.productDetailsLambda(authToken: String) = suspend {
    apiInterface.getProductDetails(authToken, buildHeaders())
}
