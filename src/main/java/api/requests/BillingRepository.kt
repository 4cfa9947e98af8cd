/*
 * Repository that only holds an ApiInterface on top of BaseRepository.
 */
package api.requests

import app.obrilix.android.network.ApiInterface
import base.BaseRepository

class BillingRepository constructor(
    val apiInterface: ApiInterface) : BaseRepository() {
}
