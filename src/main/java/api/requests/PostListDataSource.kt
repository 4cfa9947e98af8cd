/*
 * Bundles the API service, an optional database and an optional network manager as a
 * BaseRepository, so CustomPageListFetch can pass it to BaseRepository.createRequestMap.
 */
package api.requests

import base.BaseRepository

import app.obrilix.android.base.AppDatabase
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.NetworkManager

class PostListDataSource(
    val apiService: ApiInterface,
    val database: AppDatabase?,
    val networkManager: NetworkManager?
): BaseRepository()
