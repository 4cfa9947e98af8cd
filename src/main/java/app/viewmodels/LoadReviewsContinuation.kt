/*
 * Runs ReviewsFetchContinuation for a possibly null query and stores the resource in successData.
 */
package app.viewmodels

import api.requests.ReviewsFetchContinuation

suspend fun loadReviews(vm: ProductViewModel, query: String?) { vm.successData.value = vm.repository.safeApiCall(ReviewsFetchContinuation(vm.repository, query)) }
