package api.requests

import app.obrilix.android.network.ApiInterface
import app.util2.AppUtils

/**
 * Holds only the API interface; everything else comes from AppUtils.
 */
class BillingRepository constructor(
    val apiInterface: ApiInterface) : AppUtils() {
}
