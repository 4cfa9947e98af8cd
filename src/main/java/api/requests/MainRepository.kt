/*
 * Exposes api to CountriesRequest, RewardsRequest and VerifyCartItemsRequest; getHeaders comes
 * from BaseRepository.
 */
package api.requests

import base.BaseRepository
import app.obrilix.android.network.ApiInterface

class MainRepository(val api: ApiInterface) : BaseRepository() {
}
