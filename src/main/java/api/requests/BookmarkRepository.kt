/*
 * Gives bookmark and post requests shared API, database and connectivity handles, and writes
 * bookmark flags into the local database.
 */
package api.requests

import app.obrilix.android.base.AppDatabase
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.NetworkManager

import base.BaseRepository

import java.util.ArrayList

class BookmarkRepository (
    val apiInterface: ApiInterface,
    val dataBase: AppDatabase,
    val networkManager: NetworkManager,
): BaseRepository() {
    /**
     * Ids in response get flag 1, then ids in ids get flag 0, so an id in both ends as 0; a null
     * DAO skips that update.
     */
    suspend fun updateBookmarks(response: ArrayList<Int>, ids: ArrayList<Int>) {
        dataBase.getCommonDao()?.updateBookmark(ArrayList(response.map { it.toLong() }), 1)
        dataBase.getCommonDao()?.updateBookmark(ArrayList(ids.map { it.toLong() }), 0)
    }
}
