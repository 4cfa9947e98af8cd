/*
 * Handles taps on a cart row's quantity controls and changes the stored cart quantity by one. The
 * public constructors differ only in argument order, and that order picks the kind. On a click,
 * the current quantity is read from the row's text and checked against product limits, then saved
 * through ApiData. The text, the price (via bindPrice) and the adapter's listener are updated only
 * after the save succeeds.
 */
package product.adapter

import android.view.HapticFeedbackConstants
import android.view.View
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.cart.CartProductItem

// kind 0 increments the cart quantity, kind 1 decrements it
class CartQuantityListener private constructor(
    private val kind: Int,
    private val holder: CartItemViewHolder,
    private val item: CartProductItem,
    private val callbacks: CartAdapter,
    private val position: Int
) : View.OnClickListener{

    /**
     * Passing the item first and the holder second selects kind 0, so swapping those two arguments
     * switches the action.
     */
    constructor(
        item: CartProductItem,
        holder: CartItemViewHolder,
        callbacks: CartAdapter,
        position: Int
    ) :
            this(0, holder, item, callbacks, position)

    /**
     * Passing the holder first and the item second selects kind 1.
     */
    constructor(
        holder: CartItemViewHolder,
        item: CartProductItem,
        callbacks: CartAdapter,
        position: Int
    ) :
            this(1, holder, item, callbacks, position)

    override fun onClick(v: View) {
        when(kind){
            0 ->{
                if (item.originalProduct != null) {
                    if (!item.originalProduct!!.sold_individually) {
                        // The shown text is the source of the current quantity, so it must hold an
                        // integer string, or toInt throws NumberFormatException.
                        var currentQty = holder.quantityText.text.toString().toInt()
                        // Stock limits apply only when manage_stock is true. A missing or -1
                        // stock_quantity rejects the tap; otherwise the quantity must be below
                        // stock, so with stock 5, a shown 4 goes to 5 while a shown 5 is rejected.
                        if (item.value?.manage_stock is Boolean==true&&item.value?.manage_stock==true&&
                            ((item.value?.stock_quantity?:-1) == -1
                            || currentQty >= (item.value?.stock_quantity?:-1))) {
                            v.performHapticFeedback(HapticFeedbackConstants.REJECT)
                        } else {
                            v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                            currentQty += 1
                            // On a false result, the tap produces only the haptic tick.
                            if (ApiData.instance.setCartQuantityWithId(callbacks.context, item.id, currentQty.toString())) {
                                holder.quantityText.text = currentQty.toString()
                                callbacks.bindPrice(item, holder)
                                callbacks.listener.invoke(item, false, position, currentQty)
                            }
                        }
                    } else {
                        v.performHapticFeedback(HapticFeedbackConstants.REJECT)
                    }
                } else {
                    // Without originalProduct there is no stock or sold_individually check, so the
                    // increment has no upper bound here.
                    v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    val newQuantity = holder.quantityText.text.toString().toInt() + 1
                    if (ApiData.instance.setCartQuantityWithId(callbacks.context, item.id, newQuantity.toString())) {
                        holder.quantityText.text = newQuantity.toString()
                        callbacks.bindPrice(item, holder)
                        callbacks.listener.invoke(item, false, position, newQuantity)
                    }
                }
            }
            1 ->{
                val quantity = holder.quantityText.text.toString().toInt()

                val quantityText = holder.quantityText
                if (item.originalProduct != null) {
                    if (!item.originalProduct!!.sold_individually) {
                        // This path never takes the quantity below 1; at 1, the tap is passed to
                        // the click handler of decrementButton.
                        if (quantity > 1) {
                            v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                            val newQuantity = quantity - 1
                            if (ApiData.instance.setCartQuantityWithId(callbacks.context, item.id, newQuantity.toString())) {
                                quantityText.text = newQuantity.toString()
                                callbacks.bindPrice(item, holder)
                                callbacks.listener.invoke(item, false, position, newQuantity)
                            }
                        } else {
                            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            holder.decrementButton.performClick()
                        }
                    }
                } else {
                    if (quantity > 1) {
                        v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        val newQuantity = quantity - 1
                        if (ApiData.instance.setCartQuantityWithId(callbacks.context, item.id, newQuantity.toString())) {
                            quantityText.text = newQuantity.toString()
                            callbacks.bindPrice(item, holder)
                            callbacks.listener.invoke(item, false, position, newQuantity)
                        }
                    } else {
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        holder.decrementButton.performClick()
                    }
                }
            }
        }
    }
}
