/*
 * Fetches the dashboard from url and, on success, stores it in the ApiData singleton under the
 * owner's application. A failure leaves the stored data as it was.
 */
package app.viewmodels

import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.DashboardData
import base.BaseRepository
import api.requests.getAsyncDashboardCoroutine

class DashboardLoadCoroutine(private val owner: ShopViewModel, private val url: String) {
    suspend fun run() {
        val result = BaseRepository.safeApiCall { owner.repository.getAsyncDashboardCoroutine(url) }
        if (result is Resource.Success) {
            val dashboardData = result.value
            // The success value must be a DashboardData for this cast to pass.
            ApiData.getInstance().setDashboardData(owner.getApplication(), dashboardData as DashboardData)
        }
    }
}
