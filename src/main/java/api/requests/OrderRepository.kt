/*
 * Exposes api to order, payment and profile requests; getHeaders comes from BaseRepository.
 */
package api.requests

import base.BaseRepository
import app.obrilix.android.network.ApiInterface

class OrderRepository(val api: ApiInterface) : BaseRepository() {}
