/*
 * Pairs the API interface with BaseRepository's header building for checkout calls.
 */
package api.requests

import app.obrilix.android.network.ApiInterface

import base.BaseRepository

class CheckoutRepository(
    val apiInterface: ApiInterface
) : BaseRepository()
