/*
 * Runs RelatedProductsCall for query and stores the resulting resource in errorData.
 */
package app.viewmodels

import api.requests.RelatedProductsCall

suspend fun loadRelated(vm: ProductViewModel, query: String) { vm.errorData.value = vm.repository.safeApiCall(RelatedProductsCall(vm.repository, query)) }
