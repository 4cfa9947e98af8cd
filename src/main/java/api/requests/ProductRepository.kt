package api.requests

import app.obrilix.android.network.ApiInterface

import base.BaseRepository

import java.util.HashMap

/**
 * Repository for product and purchase calls, exposing apiInterface to the call classes.
 */
class ProductRepository (
    val apiInterface : ApiInterface,
): BaseRepository() {
    /**
     * Wrapped in safeApiCall, unlike the call classes, which call apiInterface directly.
     */
    suspend fun getProducts(token: String, queryParams: HashMap<String, Any?>) =
        safeApiCall { apiInterface.getProducts(token, buildHeaders(), queryParams) }

    /** One page of products at url for CartProductPagingSource2; no body counts as no products. */
    suspend fun fetchProducts(url: String, query: Map<String, Any?>) =
        safeApiCall { apiInterface.getNewProduct(url, buildHeaders(), query).orEmpty() }

    /** A product's variations at url. */
    suspend fun getVariations(url: String) =
        safeApiCall { apiInterface.getProductVariations(url, buildHeaders()) }
}
