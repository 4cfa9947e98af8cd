package api.requests

import app.obrilix.android.network.models.asyncDashboard.Value

/** Loads the products at url that match the filter params; null keys and values are not sent. */
class FilteredProductsFetchContinuation(
    private val repository: ProductRepository,
    private val url: String?,
    private val params: HashMap<Any?, Any?>
) : suspend () -> List<Value>? {
    override suspend fun invoke(): List<Value>? {
        val query = HashMap<String, Any>()
        params.forEach { (key, value) -> if (key != null && value != null) query[key.toString()] = value }
        return repository.apiInterface.getNewProduct(url.orEmpty(), repository.buildHeaders(), query)
    }
}
