/*
 * Routes editor actions from text fields to one of three handlers, chosen by the integer given at
 * construction. Types 0 and 1 pass the action to static handlers on a view and on a title bar. Any
 * other type handles a product-details quantity field directly. That path first refreshes the
 * add-to-cart background. On the Done action it checks the typed quantity against the product's
 * cart count and stock. It then writes the result back to the field, stores it in the fragment's
 * mAdditionalInfoCount and sends it through updateCartQuantity.
 */
package com.obvomex.baselibrary.myapp

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentProductDetailsBinding
import app.obrilix.android.network.ApiData

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

import app.ui.ProductDetailsCallback
import app.ui.ProductDetailsFragment
import viewmodels.ProductViewModel

/**
 * Shared editor-action listener; [type] selects which target handles the action.
 */
class EditorActionDispatcher(@JvmField val mTarget: Any, @JvmField val type: Int) :
    TextView.OnEditorActionListener {
    /**
     * mTarget is cast to the class that matches type, so a mismatched pair throws
     * ClassCastException. Types 0 and 1 return whatever their delegate returns.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (type) {
            0 -> AMSMyAppsView.handleEditorAction(mTarget as AMSMyAppsView, v, actionId, event)
            1 -> AMSTitleBar.handleEditorAction(mTarget as AMSTitleBar, v, actionId, event)
            else -> {
                val buttonBackgroundColor = AMSColorUtils.getButtonBackgroundColor()
                val finalButtonBackgroundColor =
                    AMSThemeColorUtils.getButtonBackColor(buttonBackgroundColor)
                val fragment = mTarget as ProductDetailsFragment
                val binding = fragment.binding as FragmentProductDetailsBinding
                val productData = fragment.viewModel as ProductViewModel
                // The background is redrawn on every editor action, not only on Done.
                if (!fragment.buttonBackgroundDisabled) {
                    binding.acvAddCartBackground.createBackgroundButton(finalButtonBackgroundColor)
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val context = fragment.requireContext()
                    val quantityOfProductAddedInCart = ApiData.getInstance()
                        .getQuantityOfProductAddedInCart(context, productData.product.id)
                    // An empty field counts as zero. If the cart holds 5 and mAdditionalInfoCount
                    // is 2, updateCartQuantity receives 3. If the cart holds no more than the
                    // count, no update is sent, but the count is still reset.
                    if (binding.tvProductQuantity.text.toString().isEmpty()) {
                        binding.tvProductQuantity.setText("0")
                        if ((quantityOfProductAddedInCart - fragment.mAdditionalInfoCount) > 0) {
                            val diff =
                                quantityOfProductAddedInCart - fragment.mAdditionalInfoCount
                            fragment.updateCartQuantity(productData.product, diff)
                        }
                        fragment.mAdditionalInfoCount = 0
                        if (!fragment.buttonBackgroundDisabled) {
                            binding.btnAddCart.visibility = View.VISIBLE
                        }
                        binding.rlCartCount.visibility = View.GONE
                    } else {
                        // Text that does not parse, such as non-digits or a number too large for
                        // Int, falls back to the product's stock_quantity, or to 1 when that is
                        // null.
                        val quantity = try {
                            binding.tvProductQuantity.text.toString().toInt()
                        } catch (e: Exception) {
                            productData.product.stock_quantity ?: 1
                        }
                        // A negative quantity only shows the invalid message through callback code
                        // 10. The field text and mAdditionalInfoCount are left unchanged.
                        if (quantity < 0) {
                            AMSLanguageUtils.downloadLanguageStaticModel(
                                fragment.getString(R.string.invalid),
                                ProductDetailsCallback(fragment, 10)
                            )
                        } else if (quantity == 0) {
                            // An explicit zero restores the add-to-cart button state and passes
                            // the whole current cart quantity to updateCartQuantity.
                            fragment.mAdditionalInfoCount = 0
                            binding.tvProductQuantity.setText(0.toString())
                            if (!fragment.buttonBackgroundDisabled) {
                                binding.btnAddCart.visibility = View.VISIBLE
                            }
                            binding.rlCartCount.visibility = View.GONE
                            fragment.updateCartQuantity(
                                productData.product,
                                quantityOfProductAddedInCart
                            )
                        } else {
                            val manageStock = productData.product.manage_stock
                            // Stock is capped only when manage_stock is a Boolean true. Any other
                            // value falls through to the uncapped branch.
                            if (manageStock is Boolean && manageStock) {
                                val stockQty = productData.product.stock_quantity ?: 0
                                // The comparison is strict. With 2 in the cart, 3 typed and stock
                                // 5, the sum 5 is not below 5, so the count is capped at 5. With 1
                                // in the cart, the sum is 4 and the 3 typed is accepted.
                                if ((quantityOfProductAddedInCart + quantity) < stockQty) {
                                    binding.tvProductQuantity.setText(quantity.toString())
                                    fragment.mAdditionalInfoCount = quantity
                                    fragment.updateCartQuantity(
                                        productData.product,
                                        fragment.mAdditionalInfoCount
                                    )
                                } else {
                                    fragment.mAdditionalInfoCount = stockQty
                                    binding.tvProductQuantity.setText(
                                        fragment.mAdditionalInfoCount.toString())
                                    // A stock of zero, including a null stock_quantity, hides the
                                    // cart count row and sends no cart update.
                                    if (fragment.mAdditionalInfoCount == 0) {
                                        if (!fragment.buttonBackgroundDisabled) {
                                            binding.btnAddCart.visibility = View.VISIBLE
                                        }
                                        binding.rlCartCount.visibility = View.GONE
                                    } else {
                                        fragment.updateCartQuantity(productData.product, stockQty)
                                    }
                                }
                            } else {
                                // Without stock management, any positive quantity is accepted as
                                // typed.
                                binding.tvProductQuantity.setText(quantity.toString())
                                fragment.mAdditionalInfoCount = quantity
                                fragment.updateCartQuantity(
                                    productData.product,
                                    fragment.mAdditionalInfoCount
                                )
                            }
                        }
                    }
                }
                // This path always returns false, so the action is not reported as consumed.
                false
            }
        }
    }

}
