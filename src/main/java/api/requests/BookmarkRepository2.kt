package api.requests

import app.obrilix.android.base.AppDatabase
import base.BaseRepository
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.NetworkManager

class BookmarkRepository2(
    val api: ApiInterface,
    val database: AppDatabase,
    val networkManager: NetworkManager
) : BaseRepository() {
    /** One page of posts at url for PostsPagingSource; offline, the stored posts of postIds. */
    suspend fun fetchPosts(url: String, token: String, query: HashMap<String, Any>, postIds: ArrayList<Any>, bookmarkIds: ArrayList<Any>) =
        safeApiCall { fetchPostsFunction(url, token, query, postIds, bookmarkIds) }


    // Database operations
    suspend fun updateBookmarks(bookmarkPostIds: ArrayList<Any?>, unbookmarkPostIds: ArrayList<Any?>)  {
        // If getCommonDao returns null, both updates are skipped silently.
        database.getCommonDao()?.updateBookmark(ArrayList(bookmarkPostIds.map { (it as Number).toLong() }), 1)
        // Runs after the bookmark update, so an id in both lists ends with 0.
        database.getCommonDao()?.updateBookmark(ArrayList(unbookmarkPostIds.map { (it as Number).toLong() }),0)
    }
}
