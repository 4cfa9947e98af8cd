package api.requests

import app.obrilix.android.base.AppDatabase
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.NetworkManager
import base.BaseRepository

/** Repository for managing shop-related data within the app. */
class ShopRepository constructor(
    val api: ApiInterface,
    val database: AppDatabase,
    val networkManager: NetworkManager,
) : BaseRepository()
