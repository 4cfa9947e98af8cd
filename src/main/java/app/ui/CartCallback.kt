/*
 * Routes each value observed by the cart screen to the matching update on a CartFragment, and the
 * integer kind fixed at construction picks the handler. Kinds 0, 1 and 6 to 11 copy a String into
 * a label of the fragment's FragmentCartBinding. The other kinds handle rewards results, cart
 * verification before checkout, country lists, product taps, reload signals and the title bar. The
 * callback keeps no state of its own: it reads and writes fields on the fragment (cartProducts,
 * rewardPoints, hasLoaded, shippingSelected, settingsData) and the shared ApiData instance. Each
 * branch casts arg to the type it expects, so an observer must be paired with the kind that
 * matches its value type or the cast throws ClassCastException.
 */
package app.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import app.obrilix.android.databinding.FragmentCartBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.network.models.cart.VerifyCartItemsResponse
import app.obrilix.android.network.models.countries.CountryDataItem
import app.obrilix.android.network.models.rewards.RewardsData
import app.obrilix.android.ui.fragments.CustomTypefaceSpan
import app.theme.ShopUtils
import app.theme.ThemeColors
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSFontUtils
import io.sentry.android.core.SentryLogcatAdapter

// Observer callback for the cart screen; `kind` selects which observed value is handled.
class CartCallback(val fragment: CartFragment, val kind: Int) : Function1<Any?, Unit> {
    /**
     * Runs once for each emitted value. Any kind not listed below, such as 17 or a negative
     * number, falls through to the title-bar branch at the end.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> (fragment.binding as FragmentCartBinding).tvPriceHead.text = arg as String
            1 -> (fragment.binding as FragmentCartBinding).ivRedeemText.text = arg as String
            2 -> {
                val it = arg as Resource<*>
                if (it is Resource.Success<*>) {
                    var totalPoints = 0.0
                    // Sums the points of every cart entry that has an originalProduct, using the
                    // rewards settings from the response, and entries without one add nothing.
                    // With two products worth 10 and 2.5 points, rewardPoints becomes 12.5, and an
                    // empty cart gives 0.0.
                    for (i in fragment.cartProducts.indices) {
                        (fragment.cartProducts[i] as CartProductItem).originalProduct?.let { product ->
                            totalPoints += CartFragment.calculateProductPoints(product, it.value as RewardsData)
                        }
                    }
                    fragment.rewardPoints = totalPoints
                    // rewardPoints is assigned before this call, so the message is built after the
                    // new total is stored.
                    fragment.showPointsEarnedMessage()
                } else {
                    (fragment.binding as FragmentCartBinding).tvRewardPoints.setVisibility(View.GONE)
                    // Any non-success Resource, not only an error, hides the reward-points line
                    // and logs through Sentry's logcat adapter.
                    SentryLogcatAdapter.e(CartFragment::class.java.name, "Error in rewards API")
                }
            }
            3 -> {
                if (arg as Boolean) {
                    // Acts only on a true signal and a non-empty stored cart. The size comes from
                    // the cart stored in ApiData, not from the fragment's cartProducts.
                    if (ApiData.getInstance().getCartProducts(fragment.requireContext()).size > 0) {
                        if (fragment.getCartViewModel().needsReload) {
                            fragment.reloadCart()
                        }
                        // When the applied-coupons list is showing, performClick runs the
                        // coupon-discount view's click handler again, as if the user had tapped
                        // it.
                        if ((fragment.binding as FragmentCartBinding).rvAppliedCoupons.visibility == View.VISIBLE) {
                            (fragment.binding as FragmentCartBinding).ivCouponDiscount.performClick()
                        }
                    }
                }
            }
            4 -> {
                val cartItemsCount = arg as Int
                // Each emission refreshes the title bar count through updateTitleBarCount.
                fragment.updateTitleBarCount()
            }
            5 -> {
                val it = arg as Resource<*>
                if (it is Resource.Success<*>) {
                    (fragment.binding as FragmentCartBinding).rlProgressBar.setVisibility(View.GONE)
                    // The stored cart is read once before the loop, and each out-of-stock product
                    // is looked up in this list by position.
                    val cartItems = ApiData.getInstance().getCartProducts(fragment.requireContext())
                    var hasRemovedItems = false
                    
                    val lineItems = (it.value as VerifyCartItemsResponse).line_items
                    if (lineItems != null) {
                        for (response in lineItems) {
                            // stock_quantity goes through toString, so numeric and text values
                            // both parse, and null or unparsable values count as 0.0. For example,
                            // "0" gives 0.0 and "3" gives 3.0, so only the first can lead to
                            // removal.
                            val stockQty = response.stock_quantity?.toString()?.toDoubleOrNull() ?: 0.0
                            val stockStatus = response.stock_status ?: ""
                            // Both conditions must hold, so an item with quantity 0 but any other
                            // status stays in the cart. The status comparison is exact and
                            // case-sensitive.
                            if (stockQty < 1.0 && stockStatus.equals("outofstock")) {
                                var removeIndex = -1
                                // Takes the first cart item whose id, turned into a string, equals
                                // product_id. When no item matches, removeIndex stays -1 and
                                // nothing is removed.
                                for (i in cartItems.indices) {
                                    if ((cartItems[i] as CartProductItem).id.toString() == response.product_id) {
                                        removeIndex = i
                                        break
                                    }
                                }
                                if (removeIndex >= 0) fragment.removeCartItem(removeIndex)
                                hasRemovedItems = true
                            }
                        }
                    }
                    
                    // hasLoaded acts as the pending-checkout flag. After removals the toast is
                    // shown and the flag is cleared, so checkout does not go ahead. When nothing
                    // was removed and the flag is set, it is cleared before onCheckoutClicked, so
                    // a later verify result cannot start checkout a second time.
                    if (hasRemovedItems) {
                        // isAdded is checked first because requireContext throws when the fragment
                        // is not attached.
                        if (fragment.isAdded) Toast.makeText(fragment.requireContext(), "Some items are out of stock and have been removed from your cart.", Toast.LENGTH_SHORT).show()
                        fragment.hasLoaded = false
                    } else if (fragment.hasLoaded) {
                        fragment.hasLoaded = false
                        fragment.onCheckoutClicked()
                    }
                } else {
                    (fragment.binding as FragmentCartBinding).rlProgressBar.setVisibility(View.GONE)
                    // On failure the toast appears only if checkout was pending, so a verify call
                    // made without a pending checkout fails silently.
                    if (fragment.hasLoaded) {
                        if (fragment.isAdded) Toast.makeText(fragment.requireContext(), "Unable to validate cart items. Please try again.", Toast.LENGTH_SHORT).show()
                        fragment.hasLoaded = false
                    }
                }
            }
            6 -> (fragment.binding as FragmentCartBinding).ivCouponText.text = arg as String
            7 -> (fragment.binding as FragmentCartBinding).tvSubtotalHeading.text = arg as String
            8 -> (fragment.binding as FragmentCartBinding).tvRewardsHeading.text = arg as String
            9 -> (fragment.binding as FragmentCartBinding).tvCouponHeading.text = arg as String
            10 -> (fragment.binding as FragmentCartBinding).tvCartTaxHead.text = arg as String
            11 -> (fragment.binding as FragmentCartBinding).tvTotalHeading.text = arg as String
            12 -> {
                val t = arg as String
                val text = t.replace("{", "").replace("}", "")
                val spannable = SpannableString(text)
                // start and end are taken from the raw text, which still has the braces. Because
                // "{" is removed first, start already points at the first highlighted character in
                // the cleaned text, and end is one less than the position of "}" so it points one
                // past its last. For "Earn {50} points", start is 5 and end is 7, which covers
                // "50". If no braces are present, setSpan throws.
                val start = t.indexOf("{")
                val end = t.indexOf("}") - 1
                // In dark mode both the view's own text colour and the span colour are changed. In
                // light mode only the span colour is set, and the view keeps whatever text colour
                // it had.
                if (ThemeColors.isDarkMode()) {
                    (fragment.binding as FragmentCartBinding).tvRewardPoints.setTextColor(Color.parseColor("#808080"))
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                
                // The highlighted part uses the heading typeface when dynamic fonts are on and one
                // is loaded, and plain bold otherwise.
                if (AMSFontUtils.hasDynamicFonts && AMSFontUtils.currentHeadingTypeface != null) {
                    spannable.setSpan(CustomTypefaceSpan(AMSFontUtils.currentHeadingTypeface!!), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                (fragment.binding as FragmentCartBinding).tvRewardPoints.text = spannable
                // The paragraph typeface is set on the view itself, so it covers the text outside
                // the span. Without dynamic fonts the view's typeface is left as it was.
                if (AMSFontUtils.hasDynamicFonts && AMSFontUtils.currentParagraphTypeface != null) {
                    (fragment.binding as FragmentCartBinding).tvRewardPoints.typeface = AMSFontUtils.currentParagraphTypeface
                }
            }
            13 -> {
                val it = arg as Resource<*>
                if (it is Resource.Success<*>) {
                    // Stores the received list before the filtering below reads countries back
                    // through getAllCountries.
                    ApiData.getInstance().setCountries(fragment.requireContext(), it.value as List<CountryDataItem>)
                    // Without settingsData only the full list is stored, and the billing and
                    // shipping lists are left untouched.
                    if (fragment.settingsData != null) {
                        // Billing countries derived from the store's allowed-countries setting
                        var allCountriesAvailable = ArrayList<CountryDataItem>()
                        val allCountries = ApiData.getInstance().getAllCountries(fragment.requireContext()) as ArrayList<CountryDataItem>
                        
                        // Only the first setting with this id is used. If its value is none of
                        // specific, all_except or all, allCountriesAvailable stays empty.
                        val filtered = fragment.settingsData!!.filter { it.id == "woocommerce_allowed_countries" }
                        if (filtered.isNotEmpty()) {
                            when (filtered.first().value.toString()) {
                                "specific" -> {
                                    val specificList = fragment.settingsData!!.filter { it.id == "woocommerce_specific_allowed_countries" }
                                    var filterListSpecific = ArrayList<String>()
                                    var specificCountry = ""
                                    if (specificList.isNotEmpty()) {
                                        // The setting value may be a single code as a String or
                                        // several codes as an ArrayList, and the list form is used
                                        // when it is non-empty. For ["US","CA"] only those two
                                        // countries are kept, and for "US" only the entry with
                                        // code US.
                                        val value = specificList.first().value
                                        if (value is String) specificCountry = value.toString()
                                        else if (value is ArrayList<*>) filterListSpecific = value as ArrayList<String>
                                    }
                                    if (filterListSpecific.isNotEmpty()) {
                                        val tempList = ArrayList<CountryDataItem>()
                                        for (item in allCountries) {
                                            if (filterListSpecific.contains(item.code)) tempList.add(item)
                                        }
                                        allCountriesAvailable = tempList
                                    } else {
                                        val tempList = ArrayList<CountryDataItem>()
                                        for (item in allCountries) {
                                            if (item.code == specificCountry) tempList.add(item)
                                        }
                                        allCountriesAvailable = tempList
                                    }
                                }
                                "all_except" -> {
                                    val exceptList = fragment.settingsData!!.filter { it.id == "woocommerce_all_except_countries" }
                                    var hasSpecialCountriesAll = ""
                                    var filterListAll = ArrayList<String>()
                                    // If the all_except setting is missing, allCountriesAvailable
                                    // stays empty.
                                    if (exceptList.isNotEmpty()) {
                                        val value = exceptList.first().value
                                        val remainingCountries = ArrayList(allCountries)
                                        if (value is String) hasSpecialCountriesAll = value.toString()
                                        else if (value is ArrayList<*>) filterListAll = value as ArrayList<String>
                                        // Each listed code is removed from the copy. For except
                                        // codes ["FR"], every country but FR remains.
                                        if (filterListAll.isNotEmpty()) {
                                            for (code in filterListAll) {
                                                // This edits a copy, so the list returned by
                                                // getAllCountries and the "all" shipping branch
                                                // keep every country.
                                                remainingCountries.removeAll { it.code == code }
                                            }
                                        } else {
                                            remainingCountries.removeAll { it.code == hasSpecialCountriesAll }
                                        }
                                        allCountriesAvailable = remainingCountries
                                    }
                                }
                                "all" -> allCountriesAvailable = allCountries
                            }
                        } else {
                            // With no allowed-countries setting, billing offers every country.
                            allCountriesAvailable = allCountries
                        }
                        ApiData.getInstance().setBillingCountries(fragment.requireContext(), allCountriesAvailable)
                        
                        val temp: ArrayList<CountryDataItem>
                        val shippingFilter = fragment.settingsData!!.filter { it.id == "woocommerce_ship_to_countries" }
                        if (shippingFilter.isNotEmpty()) {
                            // The empty string and any unknown value ship to the billing list.
                            // "all" ships to every country, including those excluded from billing.
                            // "disabled" gives an empty list and sets shippingSelected, and
                            // "specific" filters by code the same way as the billing branch.
                            when (shippingFilter.first().value) {
                                "" -> {
                                    temp = allCountriesAvailable
                                }
                                "all" -> {
                                    temp = allCountries
                                }
                                "disabled" -> {
                                    temp = ArrayList()
                                    // shippingSelected is only ever set to true here, so the value
                                    // passed to setShippingDisabled below is whatever the fragment
                                    // holds, which may come from an earlier run.
                                    fragment.shippingSelected = true
                                }
                                "specific" -> {
                                    val filter = fragment.settingsData!!.filter { it.id == "woocommerce_specific_ship_to_countries" }
                                    var hasSpecialCountries = ""
                                    var filterList = ArrayList<String>()
                                    if (filter.isNotEmpty()) {
                                        val value = filter.first().value
                                        if (value is String) hasSpecialCountries = value.toString()
                                        else if (value is ArrayList<*>) filterList = filter.first().value as ArrayList<String>
                                    }
                                    if (filterList.isEmpty()) {
                                        val tempList = ArrayList<CountryDataItem>()
                                        for (item in allCountries) {
                                            if (item.code == hasSpecialCountries) tempList.add(item)
                                        }
                                        temp = tempList
                                    } else {
                                        val tempList = ArrayList<CountryDataItem>()
                                        for (item in allCountries) {
                                            if (filterList.contains(item.code)) tempList.add(item)
                                        }
                                        temp = tempList
                                    }
                                }
                                else -> temp = allCountriesAvailable
                            }
                        } else {
                            // With no ship-to setting, shipping follows the billing list.
                            temp = allCountriesAvailable
                        }
                        
                        ApiData.getInstance().setShippingDisabled(fragment.shippingSelected)
                        ApiData.getInstance().setShippingCountries(fragment.requireContext(), temp)
                    }
                }
            }
            14 -> {
                val it = arg as CartProductItem
                val mainProduct = it.originalProduct
                // A tapped cart item without an originalProduct does nothing.
                if (mainProduct != null) {
                    val attr = it.attributes
                    val theme = fragment.defaultData.theme
                    val web = theme?.app_settings?.product_settings?.enable_web_view_interface_bool
                    // When the web-view setting is absent, the product and its chosen attributes
                    // are stored in ApiData and the native details screen opens with the product
                    // id in its arguments.
                    if (web == null) {
                        ApiData.getInstance().setSelectedProduct(fragment.requireContext(), mainProduct, attr)
                        fragment.openFragment(ProductDetailsFragment().apply {
                            arguments = Bundle().apply { putLong("product_id", mainProduct.id) }
                        })
                    } else {
                        // wInt re-reads the same setting. Only the value 1 together with a
                        // non-empty permalink opens the product's web page. Any other value, such
                        // as 0, or a missing permalink falls back to the native details screen.
                        val wInt = fragment.defaultData.theme?.app_settings?.product_settings?.enable_web_view_interface_bool
                        if (wInt != null) {
                            if (wInt == 1 && !mainProduct.permalink.isNullOrEmpty()) {
                                fragment.openFragment(CustomWebFragment().apply {
                                    arguments = Bundle().apply { putString("url", mainProduct.permalink) }
                                })
                            } else {
                                ApiData.getInstance().setSelectedProduct(fragment.requireContext(), mainProduct, attr)
                                fragment.openFragment(ProductDetailsFragment().apply {
                                    arguments = Bundle().apply { putLong("product_id", mainProduct.id) }
                                })
                            }
                        }
                    }
                }
            }
            15 -> {
                val action = arg as String
                fragment.showAppliedRewards()
            }
            16 -> {
                // On true, cartProducts is replaced from the stored cart before reloadCart,
                // setupCartList(false) and updateRewardPoints run, in that order. A false value
                // does nothing.
                if (arg as Boolean) {
                    fragment.cartProducts = ApiData.getInstance().getCartProducts(fragment.requireContext())
                    fragment.reloadCart()
                    fragment.setupCartList(false)
                    fragment.updateRewardPoints()
                }
            }
            else -> {
                val isInitialized = arg as Boolean
                (fragment.binding as FragmentCartBinding).amsTitleBar.setRightButton(AMSTitleBar.RightButtonType.NONE)
                if (ShopUtils.isInitialized) (fragment.binding as FragmentCartBinding).amsTitleBar.setRightButton(AMSTitleBar.RightButtonType.WISH)
            }
        }
    }
}
