package app.viewmodels

import api.requests.ProductDetailsLambda

/**
 * Sets LiveData.value, so the caller must resume on the main thread.
 */
suspend fun loadDetail(vm: ProductViewModel, query: String?) { vm.loadingData.value = vm.repository.safeApiCall(ProductDetailsLambda(vm.repository, query)) }
