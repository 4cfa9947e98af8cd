/*
 * Runs FilteredProductsFetchContinuation with a possibly null query and params, and stores the
 * resulting resource in priceData.
 */
package app.viewmodels

import api.requests.FilteredProductsFetchContinuation
import java.util.HashMap

suspend fun loadFiltered(vm: ProductViewModel, query: String?, params: HashMap<Any?, Any?>) { vm.priceData.value = vm.repository.safeApiCall(FilteredProductsFetchContinuation(vm.repository, query, params)) }
