/*
 * Repository for admin calls whose headers carry API.aMSAdminToken as a bearer token;
 * getAppsHeaders returns a copy of the same map.
 */
package api.requests

import app.obrilix.android.network.API
import app.obrilix.android.network.ApiInterface
import base.BaseRepository

class MyAppsRepository constructor(
    val api: ApiInterface) : BaseRepository() {

    internal fun buildHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        // The token is read each time buildHeaders runs, so a later token change reaches new
        // headers.
        headers["Authorization"] = "Bearer " + API.aMSAdminToken
        headers["key"] = "YOUR_AMS_API_KEY"
        headers["Content-Type"] = "application/json"
        headers["X-App-Device-Type"] = "Android"
        return headers
    }

    /** The admin API's headers (the admin token), not the store's. */
    override fun getAppsHeaders(): Map<String?, String?> = HashMap<String?, String?>(buildHeaders())

}
