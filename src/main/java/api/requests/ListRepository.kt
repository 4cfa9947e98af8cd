package api.requests

import app.obrilix.android.network.ApiInterface
import base.BaseRepository

/**
 * Holds the API interface used by the list-fetching extension.
 */
class ListRepository constructor(
    val api: ApiInterface) : BaseRepository()
