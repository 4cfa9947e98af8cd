package api.requests

import app.obrilix.android.base.AppDatabase
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.NetworkManager
import app.obrilix.android.network.models.pagesData.PagesData
import base.BaseRepository

/**
 * Unlike BookmarkRepository3, this requires a database instance, which is never null.
 */
class ContentRepository(val apiInterface: ApiInterface, val database: AppDatabase, val networkManager: NetworkManager) :
    BaseRepository(){
    /** One page of pages at url for PagesPagingSource; offline, from the cache by offlineMap. */
    suspend fun fetchPages(url: String, query: HashMap<String, Any>, offlineMap: HashMap<String, Any>) =
        safeApiCall { PagesFetchLambda(this, url, query, offlineMap)() ?: PagesData() }
}
