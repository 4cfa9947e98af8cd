/*
 * Saves a new quantity for one cart item through ApiData, then publishes that item's id to the
 * fragment's updatedItemId.
 */
package app.ui

import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.cart.CartProductItem

class CartQuantityUpdate(val fragment: CartFragment, val item: CartProductItem, val quantity: Int) {
    operator fun invoke() {
        ApiData.getInstance().setCartQuantityWithId(fragment.requireContext(), item.id, quantity.toString())
        fragment.cartViewModel.updatedItemId.value = item.id
    }

}
