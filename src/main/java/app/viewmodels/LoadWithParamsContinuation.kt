/*
 * Sends query, id and params, in that order, through createOrderLambda and stores the resource in
 * orderData.
 */
package app.viewmodels

import api.requests.createOrderLambda
import java.util.HashMap

suspend fun loadWithParams(vm: ProductViewModel, query: String, params: HashMap<String, Any>, id: String) { vm.orderData.value = vm.repository.safeApiCall(vm.repository.createOrderLambda(query, id, params)) }
