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
}
