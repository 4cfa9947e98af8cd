/*
 * Fetches the app list when invoked, using getAppsHeaders instead of buildHeaders, and returns the
 * Retrofit Response so the caller can inspect its status.
 */
package api.requests

import retrofit2.Response
import app.obrilix.android.network.response.AllAppsResponse

class FetchAppsCall(
    private val repository: MyAppsRepository,
    private val formData: HashMap<String, String>
) : suspend () -> Response<AllAppsResponse>? {
    override suspend fun invoke() =
        repository.api.fetchApps(repository.getAppsHeaders(), formData)
}
