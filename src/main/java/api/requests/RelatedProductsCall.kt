package api.requests

/**
 * Fetches products related to postId, using the default headers.
 */
class RelatedProductsCall(
    private val repository: ProductRepository,
    private val postId: String
) {
    suspend operator fun invoke() = repository.apiInterface.getRelatedProducts(postId, repository.buildHeaders(),)
}
