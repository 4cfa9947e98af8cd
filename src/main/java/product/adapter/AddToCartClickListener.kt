/*
 * Handles add-to-cart style button taps for two screens, choosing behaviour from the kind fixed at
 * construction. Kind 0 passes an order back through the orders adapter's orderListener. Kind 1
 * starts an in-app purchase from the product details screen. Before buying, it routes to the
 * address or login screen when profile data is missing or the flag is false. Other kinds check
 * variant selection, stock and external links before calling addToCart2 on that fragment. Each
 * cast of owner and payload depends on the constructor that produced the kind.
 */
package product.adapter

import android.view.View
import app.obrilix.android.R
import android.os.Bundle
import android.view.animation.AnimationUtils
import app.obrilix.android.databinding.FragmentProductDetailsBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.ui.AddressFragment
import app.ui.CustomWebFragment
import app.ui.LoginFragment
import app.ui.ProductDetailsCallback
import app.ui.ProductDetailsFragment
import com.android.billingclient.api.ProductDetails
import com.obvomex.baselibrary.utils.AMSLanguageUtils

// kind 0: order item action; 1: purchase checkout; otherwise: add to cart.
class AddToCartClickListener private constructor(val kind: Int, val flag: Boolean, val owner: Any?, val payload: Any?) : android.view.View.OnClickListener {
    /**
     * Order-list form: always kind 0, with the adapter as owner and the order response as payload;
     * flag is passed through to orderListener as its third argument.
     */
    constructor(owner: MyOrdersAdapter, payload: CreateOrderResponse, flag: Boolean) : this(0, flag, owner, payload)

    /**
     * For kinds 1 and others, flag gates the action; payload is a ProductDetails for kind 1 and a Value
     * otherwise.
     */
    constructor(flag: Boolean, fragment: ProductDetailsFragment, payload: Any?, kind: Int) : this(kind, flag, fragment, payload)

    /**
     * Branches once on kind and returns nothing, so every outcome is a side effect on the owner,
     * its views or navigation.
     */
    override fun onClick(view: android.view.View) {
        when (this.kind) {
            0 -> {
                // The second listener argument is always false here; flag travels unchanged as the
                // third.
                val response = this.payload as CreateOrderResponse
                (this.owner as MyOrdersAdapter).orderListener.invoke(response, false, this.flag)
            }
            1 -> {
                val fragment = this.owner as ProductDetailsFragment
                if (this.flag) {
                    // If the profile or its billing block is null, the tap does nothing at all: no
                    // navigation and no progress bar.
                    val userProfileData = ApiData.instance.getUserProfileData(fragment.requireContext())
                    if (userProfileData != null && userProfileData.billing != null) {
                        val postcode = userProfileData.billing.postcode
                        // A null or empty postcode, and then a null or empty phone, each send the
                        // user to AddressFragment instead of buying; both must be present to
                        // continue.
                        if (postcode == null || postcode.length == 0) {
                            fragment.navigateTo(AddressFragment())
                        } else {
                            val phone = userProfileData.billing.phone
                            if (phone == null || phone.length == 0) {
                                fragment.navigateTo(AddressFragment())
                            } else {
                                val binding = fragment.binding as FragmentProductDetailsBinding
                                // The progress bar is shown before postIapOrder is called with the
                                // billing ProductDetails payload and the current product's id
                                // converted to a string.
                                binding.progressBar.setVisibility(View.VISIBLE)
                                val id = fragment.productViewModel.getProduct().id
                                fragment.postIapOrder(this.payload as ProductDetails, id.toString())
                            }
                        }
                    }
                } else {
                    // With the flag false, the cart view model is reset before LoginFragment
                    // opens.
                    fragment.cartViewModel2.value.reset()
                    fragment.navigateTo(LoginFragment())
                }
            }
            else -> {
                // For this kind a false flag makes the tap a no-op.
                if (this.flag) {
                    val fragment = this.owner as ProductDetailsFragment
                    val variantAttributes = fragment.productViewModel.getVariantAttributes()
                    // Variant checking comes first: it runs only when isCartUpdated is set and the
                    // product has variant attributes, so the external-link and plain stock
                    // branches below are reached only when this test fails.
                    if (fragment.isCartUpdated && !variantAttributes.isEmpty()) {
                        val selection = fragment.productViewModel.buildSelection(fragment.requireContext())
                        // buildSelection returns a pair: first says whether the choice is
                        // complete, and second holds the message text used on failure.
                        if (selection.first) {
                            // manage_stock must be a Boolean that is true; any other type, or
                            // false, skips the stock test and adds the payload directly.
                            if (fragment.productViewModel.getProduct().manage_stock is Boolean && fragment.productViewModel.getProduct().manage_stock as Boolean) {
                                val cartProducts = ApiData.instance.getCartProducts(fragment.requireContext())
                                val filtered = ArrayList<CartProductItem>()
                                val value = this.payload as Value
                                // The payload's type picks the match: anything but simple compares
                                // the cart variationId to the product id as a string, while simple
                                // compares the numeric id.
                                if (value.type != "simple") {
                                    for (next in cartProducts) {
                                        if (next.variationId == fragment.productViewModel.getProduct().id.toString()) {
                                            filtered.add(next)
                                        }
                                    }
                                } else {
                                    for (next in cartProducts) {
                                        if (next.id == fragment.productViewModel.getProduct().id) {
                                            filtered.add(next)
                                        }
                                    }
                                }
                                // Only the first matching cart line counts. Its quantity string
                                // goes through Integer.parseInt, which throws
                                // NumberFormatException for text that is not a whole number. No
                                // match means 0 in the cart.
                                var i = if (!filtered.isEmpty()) Integer.parseInt(filtered.get(0).quantity) else 0
                                val stockQuantity = fragment.productViewModel.getProduct().stock_quantity
                                // A null stock_quantity counts as 0, so nothing can be added. For
                                // example, 3 in the cart with stock 5 adds, while 5 with stock 5
                                // plays error_animation on the add button.
                                if (i < (stockQuantity ?: 0)) {
                                    // Quantity state and its label are both set back to 1 before
                                    // addToCart2 receives the product from the view model.
                                    fragment.additionalInfoCount = 1
                                    ((fragment.binding as FragmentProductDetailsBinding)).tvProductQuantity.setText("1")
                                    fragment.addToCart2(fragment.productViewModel.getProduct())
                                } else {
                                    val addCartButton = (fragment.binding as FragmentProductDetailsBinding).btnAddCart
                                    addCartButton.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), app.obrilix.android.R.anim.error_animation))
                                }
                            } else {
                                fragment.additionalInfoCount = 1
                                ((fragment.binding as FragmentProductDetailsBinding)).tvProductQuantity.setText("1")
                                // Without stock management, the payload Value, not the view model
                                // product, is what gets added.
                                fragment.addToCart2(this.payload as Value)
                            }
                        } else {
                            val addCartButton = (fragment.binding as FragmentProductDetailsBinding).btnAddCart
                            addCartButton.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), app.obrilix.android.R.anim.error_animation))
                            val message = selection.second
                            // An empty message gives the all_attributes_error string; otherwise
                            // variation_data_empty is prefixed to it. The text goes to
                            // AMSLanguageUtils.downloadLanguageStaticModel with
                            // ProductDetailsCallback(fragment, 8) as its callback.
                            val text = if (message.length == 0) fragment.getString(R.string.all_attributes_error) else fragment.getString(R.string.variation_data_empty) + message
                            AMSLanguageUtils.downloadLanguageStaticModel(text, ProductDetailsCallback(fragment, 8))
                        }
                    } else if (fragment.productViewModel.getProduct().type == "external" && fragment.productViewModel.getProduct().external_url.length > 0) {
                        val bundle = Bundle()
                        bundle.putString("url", fragment.productViewModel.getProduct().external_url)
                        val secondchance = CustomWebFragment()
                        secondchance.setArguments(bundle)
                        fragment.navigateTo(secondchance)
                    } else if (fragment.productViewModel.getProduct().manage_stock is Boolean && fragment.productViewModel.getProduct().manage_stock as Boolean) {
                        val cartProducts = ApiData.instance.getCartProducts(fragment.requireContext())
                        val filtered = ArrayList<CartProductItem>()
                        val value = this.payload as Value
                        if (value.type != "simple") {
                            for (next in cartProducts) {
                                if (next.variationId == fragment.productViewModel.getProduct().id.toString()) {
                                    filtered.add(next)
                                }
                            }
                        } else {
                            for (next in cartProducts) {
                                if (next.id == fragment.productViewModel.getProduct().id) {
                                    filtered.add(next)
                                }
                            }
                        }
                        var i = if (!filtered.isEmpty()) Integer.parseInt(filtered.get(0).quantity) else 0
                        val stockQuantity = fragment.productViewModel.getProduct().stock_quantity
                        if (i < (stockQuantity ?: 0)) {
                            fragment.additionalInfoCount = 1
                            ((fragment.binding as FragmentProductDetailsBinding)).tvProductQuantity.setText("1")
                            fragment.addToCart2(fragment.productViewModel.getProduct())
                        } else {
                            val addCartButton = (fragment.binding as FragmentProductDetailsBinding).btnAddCart
                            addCartButton.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), app.obrilix.android.R.anim.error_animation))
                        }
                    } else {
                        // When stock is not managed, the quantity is reset to 1 and the payload
                        // Value is added.
                        fragment.additionalInfoCount = 1
                        ((fragment.binding as FragmentProductDetailsBinding)).tvProductQuantity.setText("1")
                        fragment.addToCart2(this.payload as Value)
                    }
                }
            }
        }
    }
}
