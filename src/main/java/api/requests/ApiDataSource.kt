/*
 * Bundles the API interface with a nullable database and network manager on top of BaseRepository,
 * whose buildHeaders the request classes call.
 */
package api.requests

import app.obrilix.android.base.AppDatabase
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.NetworkManager
import base.BaseRepository

class ApiDataSource (
    val apiInterface: ApiInterface,
    val database: AppDatabase?,
    val networkManager: NetworkManager?
    )

    : BaseRepository() {

}
