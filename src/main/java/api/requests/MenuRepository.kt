/*
 * Groups what LoadMenuCall needs: the API, the database that holds the menu cache, and the
 * NetworkManager used for the connectivity check.
 */
package api.requests

import app.obrilix.android.base.AppDatabase
import base.BaseRepository
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.NetworkManager

class MenuRepository(
    val api: ApiInterface,
    val database: AppDatabase,
    val networkManager: NetworkManager,
): BaseRepository()
