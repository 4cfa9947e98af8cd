package api.requests

import app.obrilix.android.base.AppDatabase
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.NetworkManager
import base.BaseRepository

/**
 * Unlike BookmarkRepository3, this requires a database instance, which is never null.
 */
class ContentRepository(val apiInterface: ApiInterface, val database: AppDatabase, val networkManager: NetworkManager) :
    BaseRepository(){
}
