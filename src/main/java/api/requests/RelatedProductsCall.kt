/*
 * Wraps a related-products fetch for postId as a suspend function value returning the product
 * values or null.
 */
package api.requests

import java.util.ArrayList
import app.obrilix.android.network.models.asyncDashboard.Value

class RelatedProductsCall(
    private val repository: ProductRepository,
    private val postId: String
) : suspend () -> ArrayList<Value>? {
    override suspend fun invoke() = repository.apiInterface.getRelatedProducts(postId, repository.buildHeaders(),)
}
