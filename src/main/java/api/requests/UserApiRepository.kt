package api.requests

import app.obrilix.android.network.ApiInterface

import base.BaseRepository

/**
 * Holds the API service for requests that use the user path.
 */
class UserApiRepository(val apiService: ApiInterface) : BaseRepository()
