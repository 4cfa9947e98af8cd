/*
 * Shared by EffectiveDiscountCall and RewardsAndPointsCall for the API and buildHeaders.
 */
package api.requests

import base.BaseRepository
import app.obrilix.android.network.ApiInterface

class RewardsApiHolder(
    val api: ApiInterface,
) : BaseRepository()
