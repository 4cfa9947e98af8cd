/*
 * Fetches dashboard data through dashboardLambda and, only on Success, saves it via the ApiData
 * singleton along with the application. Failures change no LiveData.
 */
package app.viewmodels

import api.requests.dashboardLambda
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.DashboardData

suspend fun loadDashboard(vm: DashboardViewModel, query: String) {
    val resource = vm.repository.safeApiCall(vm.repository.dashboardLambda(query))
    if (resource is Resource.Success)
    // Throws if the success value is not a DashboardData.
    ApiData.getInstance().setDashboardData(vm.application, resource.value as DashboardData)
 }
