/*
 * Processes coupon entry for the apply-coupon screen, with arity picking the step. Arity 1 checks
 * the typed code and rejects it when it is empty or already in viewModel2's reward history;
 * otherwise it shows progress and asks the view model to check the coupon URL. Arity 0 sets the
 * field hint, and arities 3 and above show a string as an error. Arity 2 takes the lookup
 * Resource: on success it rebuilds per-product cart totals, filters coupons by subtotal limits and
 * individual use, applies them through the owner, works out the saving, and pushes coupons and
 * totals into viewModel2 before closing the screen.
 */
package app.ui

import app.viewmodels.check
import android.view.View

import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentApplyCouponBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.cart.CouponModelElement
import app.obrilix.android.network.models.cart.CouponsAppliedProduct
import app.obrilix.android.ui.activities.HomeActivity

import app.theme.ShopUtils
import app.theme.ThemeColors
import app.viewmodels.SingleValueViewModel

import com.obvomex.baselibrary.utils.AMSLanguageUtils

import io.sentry.android.core.SentryLogcatAdapter

import java.util.ArrayList
import java.util.Locale

/**
 * The unchecked casts are the conversions of resource.value to coupon collections in the success
 * branch.
 */
@Suppress("UNCHECKED_CAST")
class CouponApplyHandler(
    @JvmField val owner: CouponApplyFragment,
    @JvmField val arity: Int
) : Function1<Any?, Unit> {

    /**
     * The type of p1 depends on arity: a String for 0, 3 and anything above 3, a Resource for 2,
     * and it is ignored for 1.
     */
    override fun invoke(p1: Any?) {

        when (arity) {

            0 -> {

                val adminResponse = p1 as String

                val binding = owner.binding as FragmentApplyCouponBinding

                binding.etCoupon.hint = adminResponse

            }

            1 -> {

                val binding = owner.binding as FragmentApplyCouponBinding

                // Only non-empty text is looked up. Spaces alone count as text here, though the
                // URL is built from the trimmed code.
                if (binding.etCoupon.text.toString().length > 0) {

                    // A code counts as already applied only if it equals an entry's code in
                    // viewModel2's reward history exactly, case and spacing included.
                    val sameCouponFilter =
                        owner.viewModel2.rewardHistory.filter { coup: CouponModelElement ->
                            coup.code == binding.etCoupon.text.toString()
                        }.toMutableList()

                    if (sameCouponFilter.isEmpty()) {
                        // The progress bar stays visible until the arity-2 branch hides it.
                        binding.progressBar.visibility = View.VISIBLE

                        val vm = owner.viewModel as SingleValueViewModel

                        val url = ThemeColors.defaultData?.api_version_info?.api_ams_wc_get_coupon?.apiUrl
                        // The coupon apiUrl in the default data must be set, or the non-null
                        // assertion throws. The trimmed code is appended as a path segment, so a
                        // base ending in /coupon and the code SAVE10 give a URL ending in
                        // /coupon/SAVE10.
                        val fullUrl = url!! + "/" + binding.etCoupon.text.toString().trim()
                        vm.check(fullUrl)
                    } else {
                        val adminAlreadyApplied = "Coupon Already Applied"

                        // The message goes through the language utility with a new handler of
                        // arity 3, whose branch shows whatever string it receives as a coupon
                        // error.
                        AMSLanguageUtils.downloadLanguageStaticModel(adminAlreadyApplied, CouponApplyHandler(owner, 3))
                    }
                } else {
                    val adminCouponError = owner.getString(R.string.coupon_error)

                    // Arity 4 has no branch of its own and lands in the else branch, which also
                    // shows the string as an error.
                    AMSLanguageUtils.downloadLanguageStaticModel(adminCouponError, CouponApplyHandler(owner, 4))
                }
            }

            2 -> {

                val resource = p1 as Resource<*>

                val binding = owner.binding as FragmentApplyCouponBinding

                // The button and progress bar are reset before the result is examined, so both
                // failure and success leave the form usable again.
                binding.btnApplyCoupon.isEnabled = true

                binding.progressBar.visibility = View.GONE

                when (resource) {

                    is Resource.Success -> {

                        // Every returned coupon is appended to couponCodes, and the first
                        // element's code is recorded as the latest entered code. An empty list or
                        // a null code throws.
                        owner.couponCodes.addAll(resource.value as Collection<CouponModelElement>)

                        owner.couponDescriptions.add((resource.value as List<CouponModelElement>)[0].code!!)

                        val settings = ApiData.getInstance().getSettingsData(owner.requireContext())

                        val currency = ThemeColors.defaultData?.currency_symbol ?: ""

                        // appliedProducts is rebuilt from the stored cart on each success, so
                        // per-product discounts from an earlier pass are discarded here.
                        owner.appliedProducts.clear()

                        val cartItems = ApiData.getInstance().getCartProducts(owner.requireContext())

                        cartItems.forEach { cartItem ->

                            val price = cartItem.price
                            val oldPrice = cartItem.oldPrice
                            val value = cartItem.value

                            var cartTotal = 0.0
                            var isRegularPrice = false

                            // On-sale items use price when it is non-empty and oldPrice otherwise;
                            // all other items use price. Only the oldPrice case leaves
                            // isRegularPrice false. For example, price 12.50 and quantity 2 give a
                            // line total of 25.0.
                            if (value?.on_sale == true) {
                                if (price.isNotEmpty()) {
                                    val regularPrice = ShopUtils.parsePrice(price, settings, currency)
                                    cartTotal = regularPrice * cartItem.quantity.toDouble()
                                    isRegularPrice = true
                                } else {
                                    val salePrice = ShopUtils.parsePrice(oldPrice, settings, currency)
                                    cartTotal = cartItem.quantity.toDouble() * salePrice
                                }
                            } else {
                                val regularPrice = ShopUtils.parsePrice(price, settings, currency)
                                cartTotal = regularPrice * cartItem.quantity.toDouble()
                                isRegularPrice = true
                            }

                            // A cart item with a null value throws at the assertion.
                            owner.appliedProducts.add(
                                CouponsAppliedProduct(
                                    cartItem.value!!,
                                    cartItem.quantity.toInt(),
                                    cartTotal,
                                    isRegularPrice
                                )
                            )
                        }

                        // The summed line totals replace the owner's totalPrice only when
                        // positive. A zero sum keeps the earlier value for the limit checks below.
                        var totalBaseProductsPrice = 0.0

                        owner.appliedProducts.forEach {
                            totalBaseProductsPrice += it.basePrice
                        }

                        if(totalBaseProductsPrice>0.0)owner.totalPrice = totalBaseProductsPrice

                        // The loop iterates a copy because accepting an individual-use coupon or
                        // rejecting one replaces the contents of couponCodes mid-loop.
                        val couponSnapshot = owner.couponCodes.toList()

                        for (coupon in couponSnapshot) {

                            // Reference identity, not equality, decides whether a snapshot entry
                            // is still listed, so entries dropped earlier in this loop are
                            // skipped.
                            if (owner.couponCodes.none { listed: CouponModelElement -> listed === coupon }) {
                                continue
                            }

                            val discountType = coupon.discount_type

                            // A coupon without a discount type is neither applied nor removed.
                            if (discountType.isNullOrEmpty()) {
                                continue
                            }

                            val maxAmount = coupon.maximum_amount?.toDouble()

                            val minAmount = coupon.minimum_amount?.toDouble()

                            // The subtotal has to lie within the coupon's minimum and maximum amounts, where set.
                            val shouldPass =
                                if (minAmount != null && maxAmount != null) minAmount <= owner.totalPrice && maxAmount >= owner.totalPrice else if (minAmount != null) {
                                    minAmount <= owner.totalPrice
                                } else if (maxAmount != null) {
                                    maxAmount >= owner.totalPrice
                                } else {
                                    true
                                }

                            // With minimum 50 and maximum 200, a totalPrice of 120 passes, while
                            // 30 or 250 fails and takes the removal branch.
                            if (shouldPass) {

                                // An individual-use coupon among several replaces all others; the
                                // loop then skips the entries no longer in the list.
                                if (coupon.individual_use == true) {

                                    if (owner.couponCodes.size > 1) {
                                        owner.couponCodes.clear()
                                        owner.couponCodes.add(coupon)
                                    } else {
                                        SentryLogcatAdapter.e("IndividualUseCase", "Only one coupon code this one")
                                        // A lone individual-use coupon is applied like any other.
                                        owner.applyCoupon(coupon, discountType)
                                    }

                                } else {

                                    owner.applyCoupon(coupon, discountType)
                                }
                            } else {

                                // Every coupon sharing the failing code is dropped from the list,
                                // and the same message is shown for both a minimum and a maximum
                                // breach.
                                val failedCode = owner.couponCodes.filter { failedCoupon: CouponModelElement ->
                                    failedCoupon.code != coupon.code
                                }

                                owner.couponCodes = failedCode as ArrayList<CouponModelElement>

                                owner.showCouponError("Your subtotal is lower than the minimum required amount or higher than the maximum required amount.")
                            }
                        }

                        // Products carry coupons only after the owner's applyCoupon has marked
                        // them, so an empty result means the latest code matched no cart item.
                        val hasCouponsOnProducts = owner.appliedProducts.filter { prods: CouponsAppliedProduct ->
                            prods.coupons.isNotEmpty()
                        }

                        if (hasCouponsOnProducts.isEmpty()) {

                            // couponDescriptions can't be empty here, because the success branch
                            // appended to it above.
                            val couponCode = owner.couponDescriptions.last()

                            if (couponCode.isNotEmpty()) {

                                // The coupon is removed through the owner only when its code is
                                // still listed, but the error is shown either way; for example,
                                // save10 is reported as SAVE10.
                                val couponIndex = owner.couponCodes.indexOfFirst { obj: CouponModelElement -> obj.code == couponCode }

                                if (couponIndex >= 0) {
                                    owner.removeCoupon(couponIndex, couponCode)
                                }

                                val upperCode =
                                    couponCode.uppercase(Locale.ROOT)

                                owner.showCouponError("$upperCode is not applicable for item(s) in this cart")

                                // Clearing every product's coupons leaves no partial discount
                                // behind for the rejected code.
                                owner.appliedProducts.forEach { remove: CouponsAppliedProduct ->
                                    remove.removeAllCoupons()
                                }

                                owner.adapter?.notifyDataSetChanged()
                            }
                        } else {

                            var youSaved = 0.0

                            var fixedCartCount = 0

                            // Counts fixed_cart entries over all products; a single one switches
                            // the saving to the cart-level amount below.
                            owner.appliedProducts.forEach {
                                it.coupons.forEach { coup: CouponsAppliedProduct.CouponProperties ->
                                    if (coup.type == "fixed_cart") {
                                        fixedCartCount++
                                    }
                                }
                            }

                            // Any fixed-cart coupon makes the saving the coupon's own amount: the
                            // single coupon's amount, or the sum of the fixed-cart amounts when
                            // several are present; a null amount throws for a single coupon.
                            if (fixedCartCount > 0) {

                                owner.appliedProducts.forEach {
                                    it.basePrice
                                }

                                if (owner.couponCodes.size == 1) {

                                    owner.couponCodes[0].youSaved

                                    // With one listed coupon the last index is 0, so this reads
                                    // that coupon's own amount.
                                    youSaved = (owner.couponCodes[owner.couponCodes.size - 1] as CouponModelElement)
                                        .amount?.toDouble()!!

                                } else {
                                    // For example, fixed_cart amounts 5 and 7.5 sum to 12.5.
                                    // Coupons of other types and null amounts are left out.
                                    val amounts = owner.couponCodes.filter { participating: CouponModelElement ->
                                        participating.discount_type == "fixed_cart"
                                    }.mapNotNull { participating: CouponModelElement ->
                                        participating.amount?.toDouble()
                                    }
                                    youSaved = amounts.sum()
                                }

                                owner.setupCouponsList()

                            } else {

                                owner.setupCouponsList()

                                youSaved = 0.0

                                // Per-product savings count only the coupon entries whose code
                                // equals the last listed coupon's code.
                                owner.appliedProducts.forEach { product ->

                                    if (product.coupons.isNotEmpty()) {

                                        product.coupons.forEach { coup: CouponsAppliedProduct.CouponProperties ->

                                            if (coup.code == (owner.couponCodes[owner.couponCodes.size - 1] as CouponModelElement).code) {

                                                // A discounted price already set by the owner gives
                                                // the saving directly; for example, base 40 and
                                                // discounted 30 add 10.
                                                if (product.discountedPrice != 0.0) {

                                                    youSaved += product.basePrice - product.discountedPrice

                                                    SentryLogcatAdapter.e("---------->>>", youSaved.toString())

                                                } else {

                                                    when (coup.type) {
                                                        "fixed_cart" -> {

                                                            SentryLogcatAdapter.e("Coupon Type: ", coup.type)

                                                        }

                                                        "percent" -> {

                                                            // For amount 15 and base 40, the saving is 6 and the
                                                            // discounted price becomes 34.
                                                            val total = product.basePrice
                                                            val percentAmount = (coup.amount.toDouble() / 100) * total
                                                            product.discountedPrice = product.basePrice - percentAmount
                                                            youSaved += percentAmount
                                                        }

                                                        "fixed_product" -> {

                                                            // For amount 5 and base 40, the discounted price is
                                                            // 35 and the saving grows by 5. The coupon's amount
                                                            // is then overwritten with the running total, which
                                                            // includes savings from earlier products.
                                                            product.discountedPrice = product.basePrice - coup.amount.toDouble()
                                                            youSaved += product.basePrice - product.discountedPrice
                                                            coup.amount = youSaved.toString()
                                                        }

                                                        else -> SentryLogcatAdapter.e("--------->", "Logic is wrong")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The saving is stored under the last listed coupon's code and on that
                            // coupon, the same one the per-product sums matched against.
                            if (owner.couponCodes.size > 0) {
                                owner.couponAmounts[(owner.couponCodes[owner.couponCodes.size - 1] as CouponModelElement).code!!] = youSaved
                            }

                            if (owner.couponCodes.isNotEmpty()) {
                                (owner.couponCodes[owner.couponCodes.size - 1] as CouponModelElement).youSaved = youSaved
                            }

                            if (owner.viewModel2.rewardHistory.isNotEmpty()) {

                                // Merging skips coupons that contains already finds in the
                                // history, so repeated successes don't duplicate entries.
                                owner.couponCodes.forEach { coup: CouponModelElement ->

                                    if (!owner.viewModel2.rewardHistory.contains(coup)) {
                                        owner.viewModel2.rewardHistory.add(coup)
                                    }
                                }
                            } else {

                                owner.viewModel2.rewardHistory.addAll(owner.couponCodes)
                            }

                            // errorLiveData is fed the current coupon list here, not an error.
                            owner.viewModel2.errorLiveData.value = owner.couponCodes

                            // An English locale keeps a dot as the decimal separator, so toFloat
                            // can parse the text back; 12.5 passes through 12.50 and is stored as
                            // 12.5.
                            owner.pendingCoupons.add(String.format(Locale.ENGLISH, "%.2f", youSaved.toFloat()).toFloat())

                            val coupTotals = owner.viewModel2.redeemLiveData.value ?: 0.0f

                            // With several pending savings, the redeemed total becomes their sum.
                            // With only one, it is added to the value already there: 5.0 on top of
                            // an earlier 2.0 gives 7.0, while pending 5.0 and 3.0 give 8.0.
                            if (owner.pendingCoupons.size > 1) {

                                owner.viewModel2.redeemLiveData.value = owner.pendingCoupons.sum()

                            } else {

                                owner.viewModel2.redeemLiveData.value = owner.pendingCoupons.sum() + coupTotals
                            }

                            (owner.requireActivity() as HomeActivity).removeFragment(owner)

                            // The adapter is refreshed after the screen is removed.
                            owner.adapter?.notifyDataSetChanged()
                        }
                    }
                    is Resource.Failure -> {

                        // A failed lookup shows a fixed message and leaves couponCodes and the
                        // totals unchanged.
                        owner.showCouponError("Invalid coupon code.")

                    }
                }
            }

            3 -> {

                // Arity 3 shows the string passed in by the duplicate-code path.
                val couponError = p1 as String
                owner.showCouponError(couponError)
            }

            else -> {

                // Arity 4 from the empty-field path, and any other arity, shows the received
                // string.
                val unknownError = p1 as String
                owner.showCouponError(unknownError)
            }

        }
    }
}
