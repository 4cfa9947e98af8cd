/*
 * Runs BlogCategoriesFetchLambda for query and stores the resource in items.
 */
package app.viewmodels

import api.requests.BlogCategoriesFetchLambda

suspend fun loadFirstPage(vm: PagedListViewModel, query: String) { vm.items.value = vm.repository.safeApiCall(BlogCategoriesFetchLambda(vm.repository, query)) }
