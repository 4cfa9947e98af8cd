/*
 * Holds the API client used by the settings, dashboard and default-data lambdas.
 */
package api.requests

import app.obrilix.android.network.ApiInterface
import base.BaseRepository

class RemoteRepository constructor(val api: ApiInterface) : BaseRepository()
