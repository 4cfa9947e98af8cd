/*
 * BaseRepository subclass holding an ApiInterface, used here by forgotPasswordRequest.
 */
package api.requests

import app.obrilix.android.network.ApiInterface

import base.BaseRepository

class GuestApiRepository(val apiService: ApiInterface) : BaseRepository()
