/*
 * Routes two-argument callbacks to one of several fragments. The branch is picked by kind, and the
 * owner and both arguments are cast to the types that branch expects. Kind 0 removes a coupon,
 * kind 1 handles the result of removing a cart coupon, and kinds 2 and 3 log and toggle a
 * bookmark. Any other kind opens the image gallery from product details. A wrong owner type or
 * argument type throws a ClassCastException.
 */
package app.ui

import android.text.Html
import android.view.View
import app.obrilix.android.network.models.asyncDashboard.Image
import app.obrilix.android.network.models.cart.CouponModelElement
import app.obrilix.android.network.models.productDetail.ProductDetailsImageModel
import app.theme.ShopUtils
import base.BaseFragment
import com.obvomex.baselibrary.utils.AMSViewUtils
import io.sentry.android.core.SentryLogcatAdapter

class CartCouponListener(private val owner: BaseFragment<*, *, *>, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(param1: Any?, param2: Any?) {
        when (kind) {
            0 -> {
                val item = param1 as String
                val action = param2 as Int
                (owner as CouponApplyFragment).removeCoupon(action, item)

            }
            // On success the coupon is removed from rewardHistory. If coupons remain, only the
            // applied adapter is refreshed. Otherwise the discount icon is clicked
            // programmatically, the applied list is hidden and the apply card is shown again.
            1 -> {
                val item = param1 as CouponModelElement
                val success = param2 as Boolean
                val cartFragment = owner as CartFragment
                if (success) {
                    cartFragment.cartViewModel.rewardHistory.remove(item)
                    if (cartFragment.cartViewModel.rewardHistory.size > 0) {
                        cartFragment.appliedAdapter.notifyDataSetChanged()
                    } else {
                        cartFragment.binding.ivCouponDiscount.performClick()
                        cartFragment.binding.rvAppliedCoupons.visibility = View.GONE
                        cartFragment.binding.cvApplyCoupon.visibility = View.VISIBLE
                    }

                    // Recomputes the discount as the sum of the remaining coupon amounts, so
                    // amounts 5 and 2.5 display as a formatted -7.5. A null amount throws, and
                    // rewardHistory must be an ArrayList for the cast.
                    var amount = 0.0
                    for (coupon in cartFragment.cartViewModel.rewardHistory as ArrayList<CouponModelElement>) {
                        amount += coupon.amount?.toDouble()!!
                    }

                    cartFragment.binding.tvCouponDiscountAmount.text =
                        Html.fromHtml(
                            "-" + ShopUtils.formatPrice(
                                amount.toString(),
                                cartFragment.settingsData,
                                AMSViewUtils.asHtmlString2(cartFragment.defaultData.currency_symbol)
                            ),
                            Html.FROM_HTML_MODE_COMPACT
                        )

                    cartFragment.updateTotals()
                } else {
                    // A failed removal leaves rewardHistory unchanged and programmatically clicks
                    // the apply card.
                    cartFragment.binding.cvApplyCoupon.performClick()
                }
            }
            // Kinds 2 and 3 differ only in the log prefix and the fragment type that receives the
            // toggle.
            2 -> {
                val completedItemId = param1 as String
                val action = param2 as Boolean
                SentryLogcatAdapter.e(
                    "BookMarkReSync",
                    "Details: Received bookmark completion for $completedItemId (action: $action)"
                )
                (owner as PostDetailFragment).toggleBookmark(completedItemId, action)
            }

            3 -> {
                val completedItemId = param1 as String
                val action = param2 as Boolean
                SentryLogcatAdapter.e(
                    "BookMarkReSync",
                    "PostCompose: Received bookmark completion for $completedItemId (action: $action)"
                )
                (owner as PostComposeListFragment).toggleBookmark(completedItemId, action)
            }
            else -> {
                val position = param1 as Int
                @Suppress("UNCHECKED_CAST")
                val list = param2 as ArrayList<Image>
                val productDetail = owner as ProductDetailsFragment
                // The gallery opens when show_images_in_gallery is absent or equals 1, and any
                // other value does nothing. The position and image list are stored in the shared
                // ItemImages value before GalleryFragment opens.
                val typeChecker: Int? =
                    productDetail.defaultData.theme?.app_settings?.product_settings?.show_images_in_gallery
                if (typeChecker == null) {
                    productDetail.relatedViewModel.ItemImages.value = ProductDetailsImageModel(position, list)
                    productDetail.openFragment(GalleryFragment())
                } else {
                    if (productDetail.defaultData.theme?.app_settings?.product_settings?.show_images_in_gallery == 1) {
                        productDetail.relatedViewModel.ItemImages.value =
                            ProductDetailsImageModel(position, list)
                        productDetail.openFragment(GalleryFragment())
                    }
                }
            }
        }
    }
}
