/*
 * Binds list rows and handles row events for three fragments, picking the branch by kind and
 * casting the owner and arguments to the types that branch expects. For the cart it either opens a
 * removal confirmation sheet or sends the new quantity in the background and recomputes the shown
 * totals from the stored cart. For checkout options it styles and fills a check box and wires it
 * to the shared selection list. For home cards it applies theme, fonts, wishlist state, section
 * colour, stock status, rating and prices, and opens the product on click.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.DashboardDataItem
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.network.models.checkoutFields.MultipleOptionData
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.theme.loadImageWithShimmer
import app.theme.setStrikeThroughText
import app.theme.setVisible
import app.theme.show2
import app.theme.stripHtml
import app.theme.parseFloatOrZero
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.composeview.AmsComposeView
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * Four-argument callbacks shared by the cart list (kind 0), the checkout option check boxes (kind 1)
 * and the home product cards (any other kind).
 */
class CartItemActionLambda(
    val owner: BaseFragment<*, *, *>,
    val extra: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * The four arguments mean different things in each branch and are cast without checks, so a
     * wrong owner, extra or argument type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val item = p1 as CartProductItem
                val show = p2 as Boolean
                val pos = p3 as Int
                val newQty = p4 as Int
                val frag = owner as CartFragment
                // A true flag asks for removal confirmation; false means the quantity was changed.
                if (show) {
                    val id = item.id
                    try {
                        val bottomSheetFragment = BottomSheetCommonFragment()
                        val bundle = Bundle()
                        bundle.putString("bottom_sheet", "custom_popup")
                        bottomSheetFragment.arguments = bundle
                        val config = BottomSheetModel()
                        config.setDialogTitle(frag.getString(R.string.app_name))
                        config.setDialogDescription(frag.getString(R.string.sure_to_remove_this))
                        config.setPositiveButtonText("Yes")
                        config.setNegativeButtonText("No")
                        config.setShowCrossButton(false)
                        config.setCancellableOnTouchOutside(false)
                        bottomSheetFragment.setConfig(config)
                        bottomSheetFragment.show(frag.requireActivity().supportFragmentManager, bottomSheetFragment.tag)
                        // The button listener is attached after show() and carries the sheet, the
                        // fragment, the row position and the item id.
                        bottomSheetFragment.dualButtonListener = DualButtonSheetListener(bottomSheetFragment, frag, pos, id)
                    } catch (e: Exception) {
                        // Any failure while building or showing the sheet is logged and reported
                        // with a toast; nothing is removed here.
                        e.printStackTrace()
                        Toast.makeText(frag.requireContext(), "Something went wrong, Please try again", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The quantity change is sent in the background while the totals below are refreshed
                    frag.lifecycleScope.launch {
                        frag.updateCartItemQuantity(item, newQty)
                    }
                    // p and r are read back from the coupon and reward labels with the shown minus
                    // sign dropped, and are only used to decide below whether the coupon state is
                    // reapplied.
                    var p = 0.0
                    var r = 0.0
                    if (frag.binding.tvCouponDiscountAmount.text.toString().isNotEmpty()) {
                        val couponDiscount = frag.binding.tvCouponDiscountAmount.text.toString().replace("-", "")
                        p = ShopUtils.parsePrice(couponDiscount, frag.settingsData, AMSViewUtils.asHtmlString2(frag.defaultData.currency_symbol))
                    }
                    if (frag.binding.tvRewardsAmount.text.toString().isNotEmpty()) {
                        val reafstes = frag.binding.tvRewardsAmount.text.toString().replace("-", "")
                        r = ShopUtils.parsePrice(reafstes, frag.settingsData, AMSViewUtils.asHtmlString2(frag.defaultData.currency_symbol))
                    }
                    // A quantity of 0 or less skips the recount, so only the background update
                    // runs.
                    if (newQty > 0) {
                        frag.cartProducts[pos].points
                        // The fragment's list is replaced with the cart held by ApiData before
                        // summing, so the totals come from that copy.
                        frag.cartProducts = ApiData.getInstance().getCartProducts(frag.requireContext())
                        // In this branch extra carries the currency symbol handed to parsePrice
                        // and formatPrice.
                        val currencySymbol = extra as String
                        val allTempPrices: List<BigDecimal> = frag.cartProducts.map { product ->
                            BigDecimal(ShopUtils.parsePrice(product.oldPrice, frag.settingsData, currencySymbol).toString()).multiply(BigDecimal(product.quantity))
                        }
                        var sum: BigDecimal = BigDecimal.valueOf(0L)
                        for (bigDecimal in allTempPrices) {
                            sum = sum.add(bigDecimal)
                        }
                        // The same sum using the current price, giving the preferred subtotal.
                        val allPrices: List<BigDecimal> = frag.cartProducts.map { product ->
                            BigDecimal(ShopUtils.parsePrice(product.price, frag.settingsData, currencySymbol).toString()).multiply(BigDecimal(product.quantity))
                        }
                        var sum2: BigDecimal = BigDecimal.valueOf(0L)
                        for (bigDecimal in allPrices) {
                            sum2 = sum2.add(bigDecimal)
                        }
                        val oldPrice = ShopUtils.formatPrice(sum.toPlainString(), frag.settingsData, currencySymbol)
                        val subPrice = ShopUtils.formatPrice(sum2.toPlainString(), frag.settingsData, currencySymbol)
                        // The current-price sum is shown when positive; if it comes to 0 against
                        // an old-price sum of 25.50, the label shows 25.50 instead.
                        if (sum2.toDouble() > 0.0) {
                            frag.binding.tvSubtotalAmount.setText(subPrice)
                        } else {
                            frag.binding.tvSubtotalAmount.setText(oldPrice)
                        }
                        // With a coupon or reward amount on screen, or points already loaded, the
                        // applied coupon list is hidden, the coupon discount view's own click
                        // handler runs through performClick, and the cart is reloaded.
                        if (p > 0.0 || r > 0.0 || frag.cartViewModel.pointsLoaded) {
                            frag.binding.rvAppliedCoupons.setVisibility(View.GONE)
                            frag.binding.ivCouponDiscount.performClick()
                            frag.reloadCart()
                        }
                        // Rewards are reloaded first, then the totals and reward points are
                        // redrawn.
                        frag.cartViewModel.loadRewards(frag.requireContext())
                        frag.updateTotals()
                        frag.updateRewardPoints()
                    }
                }
            }

            // For option rows p2 is the option, p4 the row view and extra the selected options
            // list; p1 and p3 are ignored.
            1 -> {
                val option = p2 as MultipleOptionData
                val row = p4 as View
                val frag = owner as CheckoutFieldEditorFragment
                val checkBox = row.findViewById<CheckBox>(R.id.cb_common)
                // The fragment's Compose colours are converted to ARGB ints for the View APIs.
                checkBox.setTextColor(frag.primaryColor.toArgb())
                checkBox.setBackgroundColor(frag.backgroundColor.toArgb())
                checkBox.setText(option.name)
                // The checked state is set before the new listener is attached, so this assignment
                // is not reported through that listener.
                checkBox.isChecked = option.isSelected
                val selectedOptions = extra as ArrayList<*>
                // The listener gets kind 1, the shared selection list and this check box.
                checkBox.setOnCheckedChangeListener(OptionCheckedChangeListener(1, selectedOptions, checkBox))
            }

            else -> {
                // For home cards p2 is the product, p4 the card view and extra the dashboard
                // section; p1 and p3 are ignored.
                val item = p2 as CartProductItem
                val view = p4 as View
                val frag = owner as HomeFragment
                val bgView = view.findViewById<AmsComposeView>(R.id.bg_view)
                val imageView = view.findViewById<ImageView>(R.id.product_image_view)
                val card = view.findViewById<CardView>(R.id.container_click)
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val ratingContainer = view.findViewById<LinearLayout>(R.id.rating_container)
                val rbRating = view.findViewById<RatingBar>(R.id.rb_rating)
                val tvNumRatings = view.findViewById<TextView>(R.id.tv_num_ratings)
                val tvoldPrice = view.findViewById<TextView>(R.id.tvoldPrice)
                val tvNewPrice = view.findViewById<TextView>(R.id.tvNewPrice)
                val tvStock_Status = view.findViewById<TextView>(R.id.tvStock_Status)
                val discountLayout = view.findViewById<RelativeLayout>(R.id.discount_layout)
                val discountText = view.findViewById<TextView>(R.id.discount_text)
                val ivWishList = view.findViewById<ImageView>(R.id.iv_wish_list)
                val ivProductBadge = view.findViewById<ImageView>(R.id.iv_product_badge)

                // The rounded card background uses the block colour fill, a 3 px separator stroke
                // and a 20 px corner radius.
                val shape = GradientDrawable()
                shape.setShape(GradientDrawable.RECTANGLE)
                shape.setColor(AMSThemeColorUtils.homeBlockColor.toArgb())
                shape.setStroke(3, AMSThemeColorUtils.homeSepartor.toArgb())
                shape.setCornerRadius(20f)
                card.setBackground(shape)
                tvTitle.setTextColor(AMSThemeColorUtils.defaultPrimaryColor.toArgb())
                tvNumRatings.setTextColor(AMSThemeColorUtils.defaultSecondaryColor.toArgb())
                tvoldPrice.setTextColor(AMSThemeColorUtils.defaultSecondaryColor.toArgb())
                tvNewPrice.setTextColor(AMSThemeColorUtils.defaultPrimaryColor.toArgb())
                // The heading typeface goes to the title and both prices, the paragraph typeface
                // to the rating count, stock and discount text.
                if (AMSFontUtils.hasDynamicFonts) {
                    tvTitle.setTypeface(AMSFontUtils.currentHeadingTypeface)
                    tvNumRatings.setTypeface(AMSFontUtils.currentParagraphTypeface)
                    tvoldPrice.setTypeface(AMSFontUtils.currentHeadingTypeface)
                    tvNewPrice.setTypeface(AMSFontUtils.currentHeadingTypeface)
                    tvStock_Status.setTypeface(AMSFontUtils.currentParagraphTypeface)
                    discountText.setTypeface(AMSFontUtils.currentParagraphTypeface)
                }
                // Visibility depends only on ShopUtils being initialized; the icon image below is
                // set either way.
                if (ShopUtils.isInitialized) ivWishList.setVisibility(View.VISIBLE) else ivWishList.setVisibility(View.GONE)
                // Logged-out users always see the unselected icon; logged-in users see the
                // selected one when the product id, as a string, is among the stored wishlist ids.
                if (!frag.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
                    ivWishList.setImageDrawable(ContextCompat.getDrawable(frag.requireContext(), R.drawable.ic_wishlist_unselect))
                } else {
                    val productIds: MutableList<String?> = ApiData.getInstance().getWishListData(frag.requireContext())
                    if (productIds.contains(item.id.toString())) {
                        ivWishList.setImageDrawable(ContextCompat.getDrawable(frag.requireContext(), R.drawable.ic_wishlist_select))
                    } else {
                        ivWishList.setImageDrawable(ContextCompat.getDrawable(frag.requireContext(), R.drawable.ic_wishlist_unselect))
                    }
                }
                with(AMSViewUtils) {
                    // Each click disables the icon first and returns early when there is no
                    // original product. Logged-out users are sent to the profile screen; otherwise
                    // the icon flips at once and the id is removed from or added to the wishlist.
                    ivWishList.setDebouncedClickListener {
                        ivWishList.setEnabled(false)
                        if (item.originalProduct == null) {
                            return@setDebouncedClickListener
                        }
                        if (!frag.requireActivity().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
                            frag.openFragment(ProfileFragmentCompose())
                        } else {
                            val productIds: MutableList<String?> = ApiData.getInstance().getWishListData(frag.requireContext())
                            if (productIds.contains(item.id.toString())) {
                                ivWishList.setImageDrawable(ContextCompat.getDrawable(frag.requireContext(), R.drawable.ic_wishlist_unselect))
                                frag.deleteFromWishList(item.id, false)
                                ivWishList.setEnabled(true)
                            } else {
                                ivWishList.setImageDrawable(ContextCompat.getDrawable(frag.requireContext(), R.drawable.ic_wishlist_select))
                                frag.addToWishList(item.id, false)
                            }
                        }
                    }
                }
                // The discount badge is only updated when an original product is attached.
                val product = item.originalProduct
                if (product != null) frag.updateDiscountBadge(product, discountLayout, discountText, ivProductBadge)
                // extra is the dashboard section. Without a colour object, a plain colour string
                // is parsed onto the card only when non-empty, and Color.parseColor throws
                // IllegalArgumentException on an unknown string; with a colour object, the compose
                // background view draws it instead.
                val dashboardDataItem = extra as DashboardDataItem
                val style = dashboardDataItem.style
                if (style.section_button_color_object == null) {
                    val sectionButtonColor = style.section_button_color
                    if (sectionButtonColor != null && sectionButtonColor.isNotEmpty()) {
                        card.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(style.section_button_color)))
                    }
                } else {
                    bgView.createBackgroundColor(ThemeColors.createColorModel(style.section_button_color_object.app_data))
                }
                // The image is requested only for a non-empty URL.
                if (item.imageUrl.length > 0) imageView.loadImageWithShimmer(item.imageUrl)
                if (item.originalProduct != null) {
                    // The pair holds the stock text and an in-stock flag: true colours the label
                    // green, false uses the warning colour. The flag is force-unwrapped whenever
                    // text is present, and the text arrives through the translation callback.
                    val stockInfo = ShopUtils.getStockStatusText(frag.requireContext(), item.originalProduct!!, frag.currentTitle)
                    if (!stockInfo.first.isNullOrEmpty()) {
                        AMSLanguageUtils.downloadLanguageModel(stockInfo.first ?: "") { tvStock_Status.text = it }
                        if (stockInfo.second!!) {
                            tvStock_Status.setTextColor(frag.requireContext().getColor(R.color.green))
                        } else {
                            tvStock_Status.setTextColor(frag.requireContext().getColor(R.color.warming_color))
                        }
                    }
                }
                // The stock label shows only when an original product is attached.
                tvStock_Status.setVisible(item.originalProduct != null)
                // The stripped name shows at once and is replaced when the translation callback
                // returns.
                tvTitle.setText(item.name.stripHtml())
                AMSLanguageUtils.downloadLanguageModel(item.name.stripHtml()) { tvTitle.text = it }
                // Rating row visibility follows isHasWebView; an unparsable average rates as 0,
                // and the count renders like (12).
                ratingContainer.setVisible(frag.isHasWebView)
                rbRating.setRating(item.averageRating.parseFloatOrZero())
                tvNumRatings.setText("(" + item.ratingCount + ")")
                // An empty old price hides the view, which matters when the view is reused.
                if (item.oldPrice.length > 0) {
                    tvoldPrice.show2()
                    tvoldPrice.setStrikeThroughText(item.oldPrice)
                } else {
                    tvoldPrice.setVisibility(View.GONE)
                }
                tvNewPrice.setText(item.price)
                with(AMSViewUtils) {
                    // Tapping the card opens the product by its id string, with "home" as the
                    // source.
                    card.setDebouncedClickListener {
                        frag.goToProduct(item.id.toString(), "home")
                    }
                }
            }
        }
    }
}
