/*
 * Stores the defaultDataLambda result for query in the dashboard's bannerList.
 */
package app.viewmodels

import api.requests.defaultDataLambda

suspend fun loadStats(vm: DashboardViewModel, query: String) { vm.bannerList.value = vm.repository.safeApiCall(vm.repository.defaultDataLambda(query)) }
