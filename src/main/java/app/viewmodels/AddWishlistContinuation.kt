/*
 * Runs RemoveFromWishListCall, passes true to state only on a Success resource, then stores the
 * resource in cartData.
 */
package app.viewmodels

import api.requests.RemoveFromWishListCall
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.wishlist.AddWishList
import app.ui.SwitchCallback

suspend fun addWishlist(vm: ProductViewModel, query: String?, category: AddWishList, id: String?, state: SwitchCallback) {
    // Throws before any request if id or query is null.
    val resource = vm.repository.safeApiCall(RemoveFromWishListCall(vm.repository, id!!, query!!, category))
    if (resource is Resource.Success) state.invoke(true)
    else state.invoke(false)
    vm.cartData.value = resource
}
