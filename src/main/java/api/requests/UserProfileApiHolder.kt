/*
 * Provides UserProfileCall with an ApiInterface and the inherited buildHeaders helper.
 */
package api.requests

import base.BaseRepository
import app.obrilix.android.network.ApiInterface

class UserProfileApiHolder(
    val apiInterface: ApiInterface,
) : BaseRepository()
