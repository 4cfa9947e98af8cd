/*
 * Handles callback values for a ShippingMethodFragment, with the mode fixed at construction
 * deciding the action. In mode 0 it adds received product items to the fragment, rebuilds order
 * lines from the stored cart, picks a shipping address from local billing, local shipping or
 * profile data, requests applicable shipping methods through the fragment's ShippingViewModel,
 * then observes that view model's result together with the cart tax display setting. Mode 1
 * ignores the value, mode 2 stores a Float total on the fragment, and any other mode shows the
 * value as a short toast while the fragment is added.
 */
package app.ui

import android.widget.Toast
import app.obrilix.android.dao.SwitchLambda
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.order.ProductItems
import app.obrilix.android.network.models.shipping.ShippingMethodModel
import app.obrilix.android.network.models.shipping.Coupons
import app.obrilix.android.network.models.userProfile.Shipping
import app.observers.ObserverFunction
import app.theme.ThemeColors
import app.viewmodels.ShippingViewModel

class CartLoadHandler(
    val fragment: ShippingMethodFragment,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as List<ProductItems>
                fragment.items.addAll(result)
                val cartProducts = ApiData.getInstance().getCartProducts(fragment.requireContext())
                val setting = ApiData.getInstance().getSettingsData(fragment.requireContext())
                // Falls back to "incl" when the settings list is null, has no entry with this id,
                // or that entry's value is null.
                val taxDisplay = setting?.firstOrNull { it.id == "woocommerce_tax_display_cart" }?.value?.toString() ?: "incl"
                // Typed views of the fragment's lists, which the shipping request sends as they are.
                @Suppress("UNCHECKED_CAST")
                val couponLines = fragment.items as List<Coupons>
                @Suppress("UNCHECKED_CAST")
                val lineItems = fragment.tempItems as List<ProductItems>

                // Each stored cart product becomes one ProductItems line appended to tempItems;
                // lineItems refers to that same list, so it grows with each iteration.
                for (i in cartProducts.indices) {
                    val items = ProductItems()
                    // A cart id of 0 puts the variation id into both fields, so id 0 with
                    // variationId "57" gives product_id "57" and variation_id "57"; a nonzero id
                    // such as 12 gives product_id "12".
                    if (cartProducts[i].id == 0L) {
                        items.product_id = cartProducts[i].variationId ?: ""
                        items.variation_id = cartProducts[i].variationId ?: ""
                    } else {
                        items.product_id = cartProducts[i].id.toString()
                        items.variation_id = cartProducts[i].variationId ?: ""
                    }
                    items.quantity = cartProducts[i].quantity.toInt()
                    fragment.tempItems.add(items)
                    // Runs inside the loop, so the list passed is saved again after every appended
                    // line.
                    ApiData.getInstance().setProductLines(fragment.requireContext(), lineItems)
                }
                val billingData = ApiData.getInstance().getLocalBillingData(fragment.requireContext())
                val shippingData = ApiData.getInstance().getLocalShippingData(fragment.requireContext())
                // The endpoint is read only when a request is sent, and the !! throws if any link
                // in that chain is null.
                val request = { requestModel: ShippingMethodModel ->
                    val apiUrl = ThemeColors.defaultData?.api_version_info?.api_ams_wc_get_applicable_shipping_method?.apiUrl
                    (fragment.viewModel as ShippingViewModel).requestShipping(apiUrl!!, requestModel)
                }
                // Address order without local billing: profile shipping when its first name is
                // non-empty, otherwise profile billing copied into fragment.shipping.
                if (billingData == null) {
                    val profileData = ApiData.getInstance().getUserProfileData(fragment.requireContext())
                    val billing = profileData?.billing
                    val shipping: Shipping? = ApiData.getInstance().getUserProfileData(fragment.requireContext())?.shipping
                    if(!shipping?.first_name.isNullOrEmpty()){
                        request(ShippingMethodModel(couponLines, shipping!!, lineItems))
                    }else{
                        if (billing != null) {
                            fragment.shipping = Shipping(
                                address_1 = billing.address_1,
                                address_2 = billing.address_2,
                                city = billing.city,
                                company = billing.company ?: "",
                                country = billing.country,
                                first_name = billing.first_name,
                                last_name = billing.last_name,
                                postcode = billing.postcode,
                                state = billing.state
                            )
                        }
                        // When profile billing is also null, fragment.shipping keeps whatever
                        // value it held before this call.
                        request(ShippingMethodModel(couponLines, fragment.shipping!!, lineItems))
                    }
                } else {
                    // when billing present
                    fragment.shipping = Shipping(
                        address_1 = billingData.address_1,
                        address_2 = billingData.address_2,
                        city = billingData.city,
                        company = billingData.company ?: "",
                        country = billingData.country,
                        first_name = billingData.first_name,
                        last_name = billingData.last_name,
                        postcode = billingData.postcode,
                        state = billingData.state
                    )
                    // With local billing present, local shipping data wins when its first name is
                    // non-empty; otherwise the copy of billing just built is sent.
                    if(!shippingData?.first_name.isNullOrEmpty()){
                        request(ShippingMethodModel(couponLines, shippingData!!, lineItems))
                    }else{
                        request(ShippingMethodModel(couponLines, fragment.shipping!!, lineItems))
                    }
                }

                // Observe the shipping request result with the tax display setting
                (fragment.viewModel as ShippingViewModel).resultLiveData.observe(
                    fragment.viewLifecycleOwner,
                    ObserverFunction({ SwitchLambda(24, fragment, taxDisplay).invoke(it) }, 25)
                )
            }
            1 -> Unit
            // The value must be a Float here, or the cast throws ClassCastException.
            2 -> fragment.total = value as Float
            3 -> {
                val translation = value as String
                // requireContext throws once the fragment is detached, so the toast is skipped
                // then.
                if (fragment.isAdded) {
                    Toast.makeText(fragment.requireContext(), translation, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val translation = value as String
                if (fragment.isAdded) {
                    Toast.makeText(fragment.requireContext(), translation, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
