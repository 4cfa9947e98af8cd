/*
 * Pairs an ApiInterface with the header-building helpers of BaseRepository.
 */
package api.requests

import base.BaseRepository
import app.obrilix.android.network.ApiInterface

class MiscApiHolder(
    val apiInterface: ApiInterface,
) : BaseRepository()
