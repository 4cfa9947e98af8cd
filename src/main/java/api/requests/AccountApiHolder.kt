/*
 * Bundles an ApiInterface with the header-building helpers inherited from BaseRepository.
 */
package api.requests

import base.BaseRepository
import app.obrilix.android.network.ApiInterface

class AccountApiHolder(
    val apiInterface: ApiInterface,
) : BaseRepository()
