package api.requests

import app.obrilix.android.network.ApiInterface

import base.BaseRepository

/**
 * Holds the API service for requests that use the user path.
 */
class UserApiRepository(val apiService: ApiInterface) : BaseRepository() {
    /** One page of products at url (CartProductPagingSource wraps it in safeApiCall). */
    suspend fun getNewProducts(url: String, token: String, query: Map<String, Any?>) =
        apiService.getNewProduct(url, buildHeaders(token), query)
}
