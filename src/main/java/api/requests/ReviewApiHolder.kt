/*
 * Gives SubmitReviewCall its ApiInterface and the inherited buildHeaders helper.
 */
package api.requests

import base.BaseRepository
import app.obrilix.android.network.ApiInterface

class ReviewApiHolder(
    val apiInterface: ApiInterface,
) : BaseRepository()
