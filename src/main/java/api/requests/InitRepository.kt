/*
 * Exposes its api field to InitDataRequest; getHeaders comes from BaseRepository.
 */
package api.requests

import base.BaseRepository
import app.obrilix.android.network.ApiInterface

class InitRepository(val api: ApiInterface) : BaseRepository() {

}
