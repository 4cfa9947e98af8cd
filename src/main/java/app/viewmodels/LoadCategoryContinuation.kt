/*
 * Runs a RewardsCall for query and stores the resulting resource in stockData.
 */
package app.viewmodels

import api.requests.RewardsCall

suspend fun loadCategory(vm: ProductViewModel, query: String) { vm.stockData.value = vm.repository.safeApiCall(RewardsCall(vm.repository, query)) }
