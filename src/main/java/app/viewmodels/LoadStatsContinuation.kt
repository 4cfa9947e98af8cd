package app.viewmodels

import api.requests.DefaultDataLambda

/**
 * Sets LiveData.value, so the caller must resume on the main thread.
 */
suspend fun loadStats(vm: DashboardViewModel, query: String?) { vm.bannerList.value = vm.repository.safeApiCall(DefaultDataLambda(vm.repository, query)) }
