/*
 * Keeps the API client, an optional database and network state, and writes bookmark flags into the
 * local cache.
 */
package api.requests

import app.obrilix.android.base.AppDatabase
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.NetworkManager
import base.BaseRepository

class BookmarkRepository3(
    val apiInterface: ApiInterface,
    val database: AppDatabase?,
    val networkManager: NetworkManager
) :
    BaseRepository(){

    /**
     * Sets flag 1 on added ids and 0 on removed ids after turning them into Longs; with no
     * database or DAO nothing is written. An id in both lists ends at 0, because removals run
     * second.
     */
    suspend fun updateBookmarks(addedBookmarks: ArrayList<Int>, removedBookmarks: ArrayList<Int>) {

        // Update added bookmarks
        database?.getCommonDao()?.let { dao ->
            dao.updateBookmark(ArrayList(addedBookmarks.map { it.toLong() }), 1)
        }

        // Update removed bookmarks
        database?.getCommonDao()?.let { dao ->
            dao.updateBookmark(ArrayList(removedBookmarks.map { it.toLong() }), 0)
        }
    }
}
