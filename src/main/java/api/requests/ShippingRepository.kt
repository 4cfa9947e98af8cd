/*
 * Repository that only holds an ApiInterface, used by editUserProfileCoroutine.
 */
package api.requests

import app.obrilix.android.network.ApiInterface
import base.BaseRepository

class ShippingRepository constructor(
    val apiInterface: ApiInterface) : BaseRepository() {
}
