package api.requests

/** Creates a lambda that fetches new products. */
fun ProductRepository.newProductLambda(
    authToken: String,
    productBody: HashMap<String, Any>
) = suspend {
    // No locale is passed, so default headers are used.
    apiInterface.getNewProduct(authToken, buildHeaders(), productBody)
}
