/*
 * Holds the API interface, database and network manager on top of BaseRepository, and declares no
 * members of its own.
 */
package api.requests

import app.obrilix.android.base.AppDatabase
import base.BaseRepository
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.NetworkManager

/**
 * Also shares this repository's api field with its callers.
 */
class AppRepository(
    val api: ApiInterface,
    val database: AppDatabase,
    val networkManager: NetworkManager
) : BaseRepository() {

}
