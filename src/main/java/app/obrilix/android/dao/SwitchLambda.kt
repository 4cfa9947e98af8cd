/*
 * Bundles many unrelated callbacks into one function object, where an integer case id chosen at
 * construction picks which branch runs on each call. Each instance holds two fixed values, target
 * and payload, and every call receives one argument, p1. A branch casts these to the types it
 * expects: results from network resources, translated strings, Compose list scopes or flags. It
 * then updates the matching fragment, view or binding, or forwards the value to another callback.
 * Instances hold no mutable state of their own, so the same object can be invoked repeatedly, and
 * each call acts only on the objects it was built with.
 */
package app.obrilix.android.dao

import kotlinx.coroutines.launch

import android.text.Html
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.recyclerview.widget.LinearLayoutManager
import app.obrilix.android.R
import app.obrilix.android.databinding.LayoutCustomFieldTextareaBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.network.models.cart.CouponModelElement
import app.obrilix.android.network.models.reviews.ReviewDataItem
import app.obrilix.android.network.models.cart.CouponsAppliedProduct
import app.obrilix.android.network.models.customMenu.CustomMenu
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.network.models.shipping.ShippingMethodResponse
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import app.observers.ActionTask
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.ui.AdditionalFieldFragment
import app.ui.BlogCategoryClickHandler
import app.ui.CartCouponListener
import app.ui.CartFragment
import app.ui.CartLoadHandler
import app.ui.CheckoutFieldInputListener
import app.ui.HomeFragment
import app.ui.HomeFragmentCallback
import app.ui.ProductDetailsFragment
import app.ui.ProductOrderResultHandler
import app.ui.ReviewItemContent
import app.ui.ReviewItemContent2
import app.ui.ReviewsFragmentNew
import app.ui.ShippingMethodFragment
import app.ui.SideMenuFragment
import app.ui.SplashFragment
import app.ui.StartupAction
import app.ui.StartupFragment
import app.ui.SwitchCallback
import app.ui.WishListFragment
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.model.AMSSideMenuItem
import com.obvomex.baselibrary.shipping.AMSShippingComposeValue
import com.obvomex.baselibrary.shipping.AMSShippingListComposeValue
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.google.gson.Gson
import app.ui.TextViewClearTask
import kotlinx.coroutines.CoroutineScope
import product.adapter.AppliedCouponsAdapter
import product.adapter.CartItemViewHolder
import product.adapter.CouponViewHolder
import product.adapter.TextBinder
import common.PricePair
import java.math.BigDecimal

// Shared callback whose behaviour is selected by caseId.
class SwitchLambda(
    val caseId: Int,
    val target: Any?,
    val payload: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the case 22 callback: the reviews fragment becomes target and the review list becomes
     * payload, matching the casts in that branch.
     */
    constructor(reviews: List<*>, anotherFragment: ReviewsFragmentNew) : this(
        22,
        anotherFragment,
        reviews
    )


    /**
     * Casts p1, target and payload to whatever types the branch for caseId expects. A mismatch
     * throws ClassCastException instead of being ignored. Every case returns Unit. (Cases 0, 1
     * and 2 ran DAO bodies that the _Impl classes hold inline; nothing builds them.)
     */
    override fun invoke(p1: Any?): Any? {
        // Each branch reads p1, target and payload by position, so a caller must pair a case id
        // with exactly the argument types that branch casts to. Any id without its own branch
        // falls to the else branch at the end.
        when (caseId) {
            22 -> {
                val scope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val reviews = payload as List<ReviewDataItem>
                // The card class is called from a lambda: a class standing for a composable
                // function type has no plain Function4 entry point for items() to call.
                val card = ReviewItemContent(reviews, target as ReviewsFragmentNew)
                // Emits one lazy item per review. Inside the items lambda, this is the item scope,
                // which is passed to the card together with the index so the card can pick its
                // review; an empty list emits nothing.
                scope.items(count = reviews.size) { index -> card(this, index) }
            }

            7 -> {
                val translation = p1 as PricePair
                // The pair's first value acts as a flag and its second as the source string. When
                // the flag is false nothing happens, so the cart item's name is left untranslated.
                if (translation.first as Boolean) {
                    val cartItem = target as CartProductItem

                    // Translates the cart item's name using the pair's source string and hands the
                    // result to a text binder for the given row holder.
                    AMSLanguageUtils.downloadLanguageModelWithSourceString(
                        cartItem.name,
                        translation.second as String,
                        TextBinder(
                            payload as CartItemViewHolder,
                            1
                        )
                    )


                }


            }

            // p1 is the label text. The description is built as HTML with the label and a colon in
            // one colour, followed by the applied coupon's code in a second colour.
            8 -> {
                val heading = p1 as String
                val coupon = payload as CouponsAppliedProduct.CouponProperties
                (target as CouponViewHolder).descriptionText.setText(
                    Html.fromHtml(
                        StringBuilder()
                            .append("<font color=#e4e4e4>")
                            .append(heading)
                            .append(":</font> <font color=#58d16c>")
                            .append(coupon.code)
                            .append("</font>").toString(), Html.FROM_HTML_MODE_COMPACT
                    )
                )
            }

            16 -> {
                val discount = p1 as Float
                val cartFragment = target as CartFragment
                // The applied-coupon list comes from the cart view model and is shared with the
                // adapter built below rather than copied here.
                val appliedCoupons = cartFragment.getCartViewModel().rewardHistory as ArrayList<CouponModelElement>
                if (cartFragment.couponsEnabled) {
                    // Exactly one of the two views is visible. The apply-coupon card shows while
                    // no coupon is applied, and the applied list shows once at least one is.
                    if (!appliedCoupons.isNullOrEmpty()) {
                        cartFragment.binding.cvApplyCoupon.visibility = View.GONE
                        cartFragment.binding.rvAppliedCoupons.visibility = View.VISIBLE
                    } else {
                        cartFragment.binding.cvApplyCoupon.visibility = View.VISIBLE
                        cartFragment.binding.rvAppliedCoupons.visibility = View.GONE
                    }
                    val context = cartFragment.requireContext()
                    // A new adapter and layout manager are installed on every call, so the list
                    // always reflects the view model's current coupons.
                    cartFragment.appliedAdapter = AppliedCouponsAdapter(
                        context,
                        appliedCoupons,
                        CartCouponListener(cartFragment, 1)
                    )
                    val rvAppliedCoupons = cartFragment.binding.rvAppliedCoupons
                    rvAppliedCoupons.layoutManager = LinearLayoutManager(
                        cartFragment.requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    rvAppliedCoupons.isNestedScrollingEnabled = true
                    rvAppliedCoupons.adapter = cartFragment.appliedAdapter
                }
                // Only a strictly positive discount is shown. For example, 5.0f becomes "5.0",
                // which is formatted with the settings data and currency symbol and then prefixed
                // with a minus sign. Zero or negative hides the amount, icon and heading, and
                // leaves couponApplied and the totals untouched.
                if (discount > 0.0f) {
                    cartFragment.binding.tvCouponDiscountAmount.visibility = View.VISIBLE
                    cartFragment.binding.tvCouponHeading.visibility = View.VISIBLE
                    val amount = discount.toString()
                    val currencySymbol =
                        AMSViewUtils.asHtmlString2(cartFragment.defaultData.currency_symbol)
                    val price = ShopUtils.formatPrice(amount, payload as SettingsData, currencySymbol)
                    cartFragment.binding.tvCouponDiscountAmount.text =
                        Html.fromHtml("-$price", Html.FROM_HTML_MODE_COMPACT)
                    // The flag is set before the totals are recalculated, so updateCartTotals sees
                    // that a coupon is applied.
                    cartFragment.couponApplied = true
                    cartFragment.updateCartTotals()
                } else {
                    cartFragment.binding.tvCouponDiscountAmount.visibility = View.GONE
                    cartFragment.binding.ivCouponDiscount.visibility = View.GONE
                    cartFragment.binding.tvCouponHeading.visibility = View.GONE
                }
            }

            18 -> {
                // On success the settings object is serialized to JSON with Gson and stored
                // through the shared ApiData instance before the follow-up action runs. Any other
                // result only stops the pull-to-refresh spinner, so the action does not run.
                if (p1 is Resource.Success<*>) {
                    val instance = ApiData.getInstance()
                    instance.setSettingsData(
                        (target as StartupFragment).requireContext(),
                        Gson().toJson(p1.value)
                    )
                    (payload as ActionTask).invoke()
                } else {
                    (target as StartupFragment).binding.swipeRefresh.isRefreshing = false
                }
            }

            25 -> {
                // The cast only checks that p1 is a Boolean. Advertisements are processed whatever
                // its value.
                p1 as Boolean
                (target as SplashFragment).processAdvertisements(payload as DefaultData)
            }

            26 -> {
                // Startup continues in both branches. Success additionally stores the settings
                // JSON first, so later readers see the new settings before the action runs.
                if (p1 is Resource.Success<*>) {
                    val instance = ApiData.getInstance()
                    instance.setSettingsData(
                        (target as SplashFragment).requireContext(),
                        Gson().toJson(p1.value)
                    )
                    (payload as StartupAction).invoke()
                } else {
                    (payload as StartupAction).invoke()
                }
            }

            24 -> {
                p1 as Resource<*>
                // Only a Success result builds the list. Failure and any other result each show a
                // translated retry message through a different handler variant.
                if (p1 is Resource.Success<*>) {
                    (target as ShippingMethodFragment).binding.shimmerView.visibility = View.GONE
                    val value = p1.value as List<*>?
                    if (value == null || value.isEmpty()) {
                        val errorMessage =
                            (target as ShippingMethodFragment).resources.getString(R.string.error_think_let_us_know)
                        if ((target as ShippingMethodFragment).isAdded) {
                            Toast.makeText(
                                (target as ShippingMethodFragment).requireContext(),
                                errorMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        (target as ShippingMethodFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                        return Unit
                    }

                    (target as ShippingMethodFragment).methods.addAll(value as List<ShippingMethodResponse>)

                    val itemsList = ArrayList<AMSShippingListComposeValue>()
                    for (item in value as List<ShippingMethodResponse>) {
                        val shippingItem = AMSShippingListComposeValue()
                        shippingItem.setId(item.id)
                        shippingItem.setTitle(item.title)
                        shippingItem.setMethod_id(item.method_id)
                        // When payload is "incl", tax is added to cost with BigDecimal so no float
                        // rounding occurs. For example, cost "10.00" and tax "1.50" give "11.50".
                        // Any other payload shows the cost alone. A cost or tax that is not a
                        // valid number makes BigDecimal throw.
                        if (payload as String == "incl") {
                            val price =
                                BigDecimal(item.cost).add(BigDecimal(item.tax)).toString()
                            shippingItem.setPrice(price)
                        } else {
                            shippingItem.setPrice(item.cost)
                        }
                        shippingItem.setCurrencySymbol(
                            AMSViewUtils.asHtmlString2(
                                ThemeColors.defaultData?.currency_symbol
                            )
                        )
                        itemsList.add(shippingItem)
                    }
                    val amsShippingComposeValue = AMSShippingComposeValue()

                    amsShippingComposeValue.setButtonColor(
                        AMSThemeColorUtils.getButtonBackColor(
                            AMSColorUtils.getButtonBackgroundColor()
                        )
                    )

                    // The text colour is set only when a custom colour model exists and its list
                    // has at least one entry; only the first entry is used.
                    val buttonCustomTextColor: AMSColorModel? = AMSColorUtils.getButtonCustomTextColor()
                    if (buttonCustomTextColor != null) {
                        val colorList: List<AMSColorItem>? = buttonCustomTextColor.getColorList()
                        if (colorList != null && !colorList.isEmpty()) {
                            amsShippingComposeValue.setTextColor(
                                colorList.first()
                            )
                        }
                    }

                    val phoneText = (target as ShippingMethodFragment).resources.getString(R.string.phone)


                    // Translates the phone label and passes the shipping settings object to a
                    // callback, so that object can receive the translated text.
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        phoneText,
                        SwitchCallback(amsShippingComposeValue, 10)
                    )



                    (target as ShippingMethodFragment).binding.shippingMethodsComposeView.createShippingList(
                        itemsList, amsShippingComposeValue
                    )

                } else if (p1 is Resource.Failure) {

                    // A failed request shows the retry message through handler variant 3.
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        "Please try again later!",
                        CartLoadHandler(target as ShippingMethodFragment, 3)
                    )

                } else {


                    // Any other state, neither Success nor Failure, uses handler variant 4.
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        "Please try again later!",
                        CartLoadHandler(target as ShippingMethodFragment, 4)
                    )
                }
            }

            // Cases 5 and 6 run the same body: the payload's id, as text, and its name, or "" when
            // null, go to the click handler. p1 is not read.
            5 -> {
                val current = payload as Value
                val id = current.id.toString()
                val name = current.name.orEmpty()
                (target as BlogCategoryClickHandler).invoke(id, name)

            }

            6 -> {
                val current = payload as Value
                val id = current.id.toString()
                val name = current.name.orEmpty()
                (target as BlogCategoryClickHandler).invoke(id, name)

            }

            // Puts the string into the edit text first and then passes the same string on to the
            // payload callback.
            17 -> {
                val s = p1 as String
                val s1 = payload as Function1<String, Any>
                (target as EditText).setText(s)
                s1(s)
            }

            20 -> {

                // A null resource does nothing at all, so the progress bar stays visible.
                val resource = p1 as Resource<*>?

                if (resource != null) {

                    // Hide progress

                    (target as SideMenuFragment).binding.progressBar.visibility = View.GONE

                    if (resource is Resource.Success) {

                        // New items are appended to the payload list, so any entries it already
                        // holds stay ahead of them.
                        val itemsList = payload as ArrayList<AMSSideMenuItem>

                        // Positions follow response order starting at zero. Three menu entries
                        // receive the position strings "0", "1" and "2".
                        var count = 0

                        for (item in resource.value as CustomMenu) {

                            val id = count++

                            val itemObj = AMSSideMenuItem()

                            itemObj.setItemName(item.title)

                            itemObj.setItemPosition(id.toString())

                            itemObj.setItemStatus(1)

                            itemObj.setItemType(item.type)

                            itemObj.setItemUrl(item.url)

                            itemObj.setPostType(item.post_type)

                            // Child entries are converted recursively by the fragment's helper, so
                            // nested menus keep their structure.
                            itemObj.setSideMenuSubItemList(SideMenuFragment.toSideMenuItems(item.children))

                            itemObj.setItemObject(item.`object`)

                            itemObj.setItemObjectId(item.object_id)

                            itemObj.setCustomPro(false)




                            itemsList.add(itemObj)

                        }




                        (target as SideMenuFragment).sideMenu!!.createMenuItems(
                            itemsList
                        )

                        (target as SideMenuFragment).setupCustomerContacts()


                    } else {

                        // ❌ Error OR Loading

                        (target as SideMenuFragment).setupCustomerContacts()

                    }

                }


            }

            // Cases 9 and 11 are identical: the payload value is handed to the home callback, and
            // p1 is ignored.
            9 -> {
                val value = payload as Value
                (target as HomeFragmentCallback).invoke(value)

            }

            11 -> {
                val value = payload as Value
                (target as HomeFragmentCallback).invoke(value)

            }

            // The callback receives the id and name as strings, plus the payload's count converted
            // to text as its third argument.
            10 -> {


                val current = payload as Value

                val id = current.id.toString()
                val name = current.name.orEmpty()
                val image = current.count.toString()

                (target as ProductOrderResultHandler).invoke(id, name, image)

            }


            // The overlay is hidden before the callback runs, and the callback receives the same
            // Boolean that was passed in.
            4 -> {
                p1 as Boolean
                (target as MainActivity).progressOverlay.visibility = View.GONE
                (payload as (Boolean) -> Unit).invoke(p1)
            }

            3 -> {
                // Only casts the string. The callback is launched on the given scope and hears true,
                // not the string.
                p1 as String
                (target as CoroutineScope).launch { (payload as (Boolean) -> Unit).invoke(true) }
            }


            // Cases 12, 13 and 14 share one shape. They set the received string as a label, a hint
            // or the checkbox text, then post a clear task for the fragment with variant 10, 11 or
            // 12. Posting queues the task on the view's message queue instead of running it
            // immediately.
            12 -> {
                p1 as String
                (target as LayoutCustomFieldTextareaBinding).tvLabel.text = p1
                (target as LayoutCustomFieldTextareaBinding).tvLabel.post(
                    TextViewClearTask(
                        10,
                        (target as LayoutCustomFieldTextareaBinding).tvLabel,
                        payload as AdditionalFieldFragment
                    )
                )
            }

            13 -> {
                p1 as String
                (target as AutoCompleteTextView).hint = p1
                (target as AutoCompleteTextView).post(
                    TextViewClearTask(
                        11,
                        target as AutoCompleteTextView,
                        payload as AdditionalFieldFragment
                    )
                )
            }

            14 -> {
                p1 as String
                (target as CheckBox).text = p1
                (target as CheckBox).post(
                    TextViewClearTask(
                        12,
                        target as CheckBox,
                        payload as AdditionalFieldFragment
                    )
                )
            }

            // Shows the string in the edit text before notifying the checkout listener, so the
            // listener sees the field already updated.
            15 -> {
                p1 as String
                (target as EditText).setText(p1)
                (payload as CheckoutFieldInputListener).invoke(p1)
            }

            19 -> {
                // Nothing happens when the cart item has no originalProduct. Otherwise the product
                // is fetched by id, and an open-screen action built from that product and the
                // item's attributes is passed along.
                with(target as CartProductItem) {
                    originalProduct?.let { product ->
                        (payload as HomeFragment).fetchProductById(
                            product.id,
                            androidx.room.OpenScreenAction(
                                payload as HomeFragment,
                                product,
                                3,
                                attributes
                            ), null
                        )
                    }
                }
            }

            21 -> {
                // Writes the label followed by the rating count in brackets. For example,
                // "Reviews" with a count of 12 gives "Reviews (12)".
                val s = p1 as String
                with(target as ProductDetailsFragment) {
                    binding.tvCustomerReviews.text = "$s (${(payload as Value).rating_count})"
                }
            }

            // The paged variant of case 22: the item count comes from the paging items, and each
            // card reads its entry by index from those items.
            23 -> {
                p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val lazyPagingItems = target as LazyPagingItems<ReviewDataItem>
                val card = ReviewItemContent2(payload as ReviewsFragmentNew, lazyPagingItems)
                p1.items(count = lazyPagingItems.itemCount) { index -> card(this, index) }
            }

            else -> {
                // A false flag does nothing. A true flag updates the wishlist title bar from the
                // target list's size and refreshes the home activity's cart badge. The activity
                // cast fails if the fragment is hosted by any other activity.
                p1 as Boolean
                if (p1) {
                    (payload as WishListFragment).apply {


                        // The cart text is set from the list's size in both branches. Only its
                        // visibility depends on whether the list is empty, and the badge is
                        // refreshed either way.
                        if ((target as ArrayList<*>).size == 0) {

                            binding.titleBarPosts.setCartText((target as ArrayList<*>).size.toString(), View.GONE)
                            (activity as HomeActivity).updateCartBadge()
                        } else {

                            binding.titleBarPosts.setCartText((target as ArrayList<*>).size.toString(), View.VISIBLE)
                            (activity as HomeActivity).updateCartBadge()
                        }


                    }
                }
            }


        }

        // Every branch ends here, apart from the early return for an empty shipping list, so every
        // call returns Unit.
        return Unit
    }





}
