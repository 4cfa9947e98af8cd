/*
 * Stores the productDetailsLambda result for query in loadingData.
 */
package app.viewmodels

import api.requests.productDetailsLambda

suspend fun loadDetail(vm: ProductViewModel, query: String) { vm.loadingData.value = vm.repository.safeApiCall(vm.repository.productDetailsLambda(query)) }
