package api.requests

import app.obrilix.android.network.ApiInterface
import app.util2.AppUtils

/**
 * Holds the API interface used by the list-fetching extension.
 */
class ListRepository constructor(
    val api: ApiInterface) : AppUtils()
