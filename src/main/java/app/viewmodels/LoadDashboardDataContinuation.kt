/*
 * Fetches app settings through appSettingsLambda and stores the resource in dashboardLiveData.
 */
package app.viewmodels

import api.requests.appSettingsLambda

suspend fun loadDashboardData(vm: DashboardViewModel, query: String) { vm.dashboardLiveData.value = vm.repository.safeApiCall(vm.repository.appSettingsLambda(query)) }
