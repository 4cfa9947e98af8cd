/*
 * Click callback for a cart item view that, for every kind, hands the bound CartProductItem to the
 * adapter's imageLoaderCallback.
 */
package product.adapter

import android.view.View
import app.obrilix.android.network.models.cart.CartProductItem

class CartItemAction (private val callback: CartAdapter, private val item: CartProductItem, private val kind: Int):Function1<View,Unit>  {

    override fun invoke(view: View) {
        when(kind){
            0 -> {
                callback.imageLoaderCallback.invoke(item)
            }
            else -> {
                callback.imageLoaderCallback.invoke(item)
            }
        }
    }
}
