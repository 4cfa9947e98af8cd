package api.requests

import app.obrilix.android.network.ApiInterface
import base.BaseRepository

/**
 * Holds the API interface used by the list-fetching extension.
 */
class ListRepository constructor(
    val api: ApiInterface) : BaseRepository() {
    /** One page of orders at url for ListPagingSource. */
    suspend fun fetchList(url: String, token: String, query: HashMap<String, Any>) =
        safeApiCall { fetchListFunction(url, token, query) }
}
