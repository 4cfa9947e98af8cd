/*
 * Routes results from the product details screen's asynchronous sources back into its fragment and
 * view binding. Each instance is built with a fixed caseIndex, and invoke uses that number to
 * decide how to cast the untyped argument and which views, fragment fields or stored data to
 * update. Most branches read or write state that lives on the fragment, such as isInWishlist, the
 * product held by ProductViewModel and the binding's views, and several read cart and wishlist
 * data kept through ApiData. Case 27 hands related products to updateRelatedProducts, which
 * converts them into list rows and installs a new adapter. Case 0 creates another invoker with
 * index 14 for its error message, so one result can lead to a second callback.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.obrilix.android.BaseApplication
import app.obrilix.android.R
import app.obrilix.android.dao.SwitchLambda
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.obrilix.android.network.models.variations.VariationsData
import app.obrilix.android.ui.activities.HomeActivity
import com.android.billingclient.api.BillingFlowParams
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.custompost.AMSRelatedProductAdapter
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.gson.Gson
import io.sentry.android.core.SentryLogcatAdapter
import java.util.UUID
import app.theme.ShopUtils
import app.theme.hide
import app.theme.isOne
import app.theme.setVisible
import app.theme.show
import app.viewmodels.CallBackInterface
import app.viewmodels.ProductViewModel

/**
 * Implements a one-argument function, so an instance can be passed wherever a (Any?) -> Unit
 * callback is expected. caseIndex never changes after construction, so one instance always runs
 * the same branch. Any number outside 0 to 28 falls through to the else branch, which sets the
 * add-to-cart button text.
 */
class ProductDetailsInvoker(val fragment: ProductDetailsFragment, val caseIndex: Int) : (Any?) -> Unit {

    /**
     * Handles case 27. On success it turns each product into an AMSPostListValue row, reading
     * theme settings from fragment.defaultData and cart, wishlist and settings data from ApiData,
     * then shows the rows in rvRelatedProducts. Any other result hides the related products area.
     */
    private fun updateRelatedProducts(result: Any?) {

        fragment.binding.apply {

            if (result is Resource.Success<*>) {
                // productsView is shown and the recycler hidden while the rows are built; the two
                // are swapped back at the end of this branch.
                productsView.visibility = View.VISIBLE
                rvRelatedProducts.visibility = View.GONE
                val allRelatedProducts = ArrayList<AMSPostListValue>()
                val relatedProductsData = ArrayList<AMSPostListValue>()
                // The success value must be an ArrayList of Value; another type fails this cast
                // with ClassCastException. The raw products are added to fragment.items before
                // conversion.
                val relProd = result.value as ArrayList<Value>

                fragment.items.addAll(relProd)

                for (i in relProd.indices) {
                    val amsPostValue = AMSPostListValue()
                    amsPostValue.itemTitle = relProd[i].name
                    if (!relProd[i].images.isNullOrEmpty())
                        // Only the first image's medium size becomes the thumbnail; every image's
                        // medium size is also added to images further down.
                        amsPostValue.itemImageUrl = relProd[i].images!![0].medium
                    // A missing stock quantity becomes -1, and an "outofstock" status overrides
                    // any number with 0, so a product with stock_quantity 5 and status
                    // "outofstock" ends with 0.
                    amsPostValue.stockQuantity = relProd[i].stock_quantity ?: -1
                    if (relProd[i].stock_status == "outofstock") {
                        amsPostValue.stockQuantity = 0
                    }
                    amsPostValue.currencySymbol =
                        Html.fromHtml(
                            fragment.defaultData.currency_symbol ?: "",
                            Html.FROM_HTML_MODE_LEGACY
                        ).toString()
                    amsPostValue.featured = relProd[i].featured
                    amsPostValue.type = relProd[i].type
                    amsPostValue.variations = relProd[i].variations
                    amsPostValue.ratingCount = relProd[i].rating_count
                    // average_rating is asserted non-null; a product without it throws here and
                    // stops the whole loop.
                    amsPostValue.reviews = relProd[i].average_rating!!
                    amsPostValue.onSale = relProd[i].on_sale
                    amsPostValue.itemId = relProd[i].id.toString()
                    amsPostValue.isRenderAsWebView =
                        fragment.defaultData.theme?.app_settings?.product_settings?.enable_web_view_interface_bool == 1
                    amsPostValue.showWishList =
                        (ShopUtils.isLoading && fragment.defaultData.theme?.app_settings?.product_settings?.enable_wishlist_on_listing_page == 1)
                    if (!relProd[i].images.isNullOrEmpty()) {
                        for (img in relProd[i].images!!) {
                            amsPostValue.images.add(img.medium)
                        }
                    }
                    // Because && short-circuits, the enable_discount_badge assertion runs only for
                    // products that are on sale.
                    if (relProd[i].on_sale && fragment.defaultData.theme?.app_settings?.product_settings?.enable_discount_badge!! == 1) {
                        amsPostValue.enableDiscount = true
                        amsPostValue.discountPercentage = relProd[i].ams_product_discount_percentage.toInt().toString()
                        // Without a background colour object the plain background and text colour
                        // strings are used. With one, the hex of its first colour is used when its
                        // list has entries, and the plain strings otherwise.
                        if (fragment.defaultData.theme?.app_settings?.product_settings?.discount_badge_bg_colour_object == null) {
                            amsPostValue.discountBadgeColor = fragment.defaultData.theme?.app_settings?.product_settings?.discount_badge_bg_colour!!
                            amsPostValue.discountTextColor = fragment.defaultData.theme?.app_settings?.product_settings?.discount_badge_text_colour!!
                        } else {
                            // If the object exists but its colors list is null, isNotEmpty yields
                            // null and the !! throws.
                            if (fragment.defaultData.theme?.app_settings?.product_settings?.discount_badge_bg_colour_object?.app_data?.colors?.isNotEmpty()!!) {
                                amsPostValue.discountBadgeColor = fragment.defaultData.theme?.app_settings?.product_settings?.discount_badge_bg_colour_object?.app_data?.colors?.get(
                                    0
                                )?.hex!!
                                // The text colour is read from its own object, but only the
                                // background object's emptiness is checked first. A missing text
                                // colour object falls back to the plain text colour.
                                amsPostValue.discountTextColor = fragment.defaultData.theme?.app_settings?.product_settings?.discount_badge_text_colour_object?.app_data?.colors?.get(
                                    0
                                )?.hex ?: fragment.defaultData.theme?.app_settings?.product_settings?.discount_badge_text_colour!!
                            } else {
                                amsPostValue.discountBadgeColor = fragment.defaultData.theme?.app_settings?.product_settings?.discount_badge_bg_colour!!
                                amsPostValue.discountTextColor = fragment.defaultData.theme?.app_settings?.product_settings?.discount_badge_text_colour!!
                            }
                        }
                    }
                    // This setting and several below are asserted non-null, so a theme without
                    // product_settings throws here at the latest.
                    amsPostValue.isShowOutOfStock = fragment.defaultData.theme?.app_settings?.product_settings?.show_out_of_stock_bool!!
                    // The first element of the price pair feeds price and priceNum, the second
                    // salePrice and salePriceNum.
                    val priceData = ShopUtils.getPriceDisplay(relProd[i], fragment.defaultData)
                    // The symbol string from asHtmlString2 is removed from the text, so if it
                    // returns "$" a display of "$12.00" gives priceNum "12.00". The formatted
                    // prices below start from the unstripped text.
                    amsPostValue.priceNum = priceData.first.replace(AMSViewUtils.asHtmlString2(fragment.defaultData.currency_symbol), "")
                    amsPostValue.salePriceNum = priceData.second.replace(AMSViewUtils.asHtmlString2(fragment.defaultData.currency_symbol), "")

                    // Settings, cart and wishlist data are fetched from ApiData once per product
                    // inside this loop, not once per call.
                    val settingsData = ApiData.instance.getSettingsData(fragment.requireContext())
                    val formattedPrice =
                        ShopUtils.formatPrice(
                            priceData.first,
                            settingsData,
                            AMSViewUtils.asHtmlString2(fragment.defaultData.currency_symbol)
                        )
                    val formattedSalePrice =
                        ShopUtils.formatPrice(
                            priceData.second,
                            settingsData,
                            AMSViewUtils.asHtmlString2(fragment.defaultData.currency_symbol)
                        )

                    amsPostValue.price = formattedPrice
                    amsPostValue.salePrice = formattedSalePrice
                    // The first element of the stock pair is asserted non-null; the second is
                    // stored as it is.
                    val stockInfo = ShopUtils.getStockStatusText(fragment.requireContext(), relProd[i], fragment.currentItemId)
                    amsPostValue.stockString = stockInfo.first!!
                    amsPostValue.stockStatus = stockInfo.second
                    amsPostValue.isShowDiscountPercentage = fragment.defaultData.theme?.app_settings?.product_settings?.show_discount_percentage_bool!!
                    amsPostValue.isEnableRating = fragment.isRefreshing
                    amsPostValue.isEnableReviews = fragment.reviewsEnabled
                    amsPostValue.isEnableAddToCart = fragment.defaultData.theme?.app_settings?.product_settings?.show_add_to_cart_on_listing_page == 1
                    amsPostValue.isShowCenterCropImages = fragment.defaultData.theme?.app_settings?.product_settings?.show_center_crop_images_on_listing_page == 1
                    amsPostValue.imageShape = fragment.defaultData.theme?.app_settings?.product_settings?.image_shape_on_listing_page.toString()
                    amsPostValue.imageRatio = fragment.defaultData.theme?.app_settings?.product_settings?.image_ratio_on_listing_page.toString()
                    val addedProducts = ApiData.instance.getCartProducts(fragment.requireContext())
                    // indexOfFirst returns -1 when the product is not in the cart, which gives
                    // isAddedToCart false and quantity 0; otherwise the stored quantity is
                    // converted to Int.
                    val addedProductIndex = addedProducts.indexOfFirst { it.id == relProd[i].id }
                    amsPostValue.isAddedToCart = addedProductIndex >= 0
                    if (addedProductIndex >= 0) {
                        amsPostValue.cartQuantity = addedProducts[addedProductIndex].quantity.toInt()
                    } else {
                        amsPostValue.cartQuantity = 0
                    }

                    val wishListData = ApiData.instance.getWishListData(fragment.requireContext())
                    // Login state comes from the "isLoggedIn" flag in the "CMS_SHARED_PREFERENCES"
                    // store and defaults to false, so a missing flag marks nothing as wishlisted.
                    // Wishlist entries are matched as id strings.
                    val isLoggedInUser = fragment.requireContext().getSharedPreferences(
                        "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                        .getBoolean("isLoggedIn", false)
                    amsPostValue.isWishListed = if (isLoggedInUser) {
                        wishListData.contains(relProd[i].id.toString())
                    } else {
                        false
                    }
                    relatedProductsData.add(amsPostValue)
                }

                allRelatedProducts.addAll(relatedProductsData)

                shimmerRelatedProducts.visibility = View.GONE


                // The adapter receives relatedProductsData, and clicks are forwarded to
                // fragment.onRelatedProductItemClick with the row and its position. A one-column
                // grid lays the rows out as a single vertical list.
                val adapter = AMSRelatedProductAdapter(fragment.requireContext(), false,
                    fragment,
                    relatedProductsData) { item: AMSPostListValue?, position: Int ->
                    fragment.onRelatedProductItemClick(item, position)
                }
                // A failure while attaching the layout manager or adapter is reported through
                // CommonUtils.showException, and the visibility swap below still runs.
                try {
                    val gridLayoutManager = GridLayoutManager(fragment.requireContext(), 1)
                    gridLayoutManager.isAutoMeasureEnabled = true
                    rvRelatedProducts.layoutManager = gridLayoutManager
                    rvRelatedProducts.adapter = adapter
                } catch (e: Exception) {
                    CommonUtils.showException(e)
                }

                productsView.visibility = View.GONE
                rvRelatedProducts.visibility = View.VISIBLE

            } else {
                // Any non-Success result hides the shimmer, the section container and the list.
                shimmerRelatedProducts.visibility = View.GONE
                viewRelatedProducts.visibility = View.GONE
                rvRelatedProducts.visibility = View.GONE
                shimmerRelatedProducts.visibility = View.GONE
            }
        }

    }

    /**
     * The type of p1 depends on caseIndex: a Resource, Boolean, Int, Long?, String, Pair or
     * CombinedLoadStates. Most branches cast it directly, so an argument of another type throws
     * ClassCastException before anything changes.
     */
    override fun invoke(p1: Any?) {
        fragment.binding.apply {
            when (caseIndex) {
                // Case 0 receives the wishlist as a list of id strings. The progress bar is hidden
                // before the result is inspected, whatever the outcome.
                0 -> {
                    val resource = p1 as Resource<*>
                    progressBar.visibility = View.GONE
                    when (resource) {
                        is Resource.Success<*> -> {
                            // The full list is stored first, so later reads through
                            // getWishListData in cases 3 and 5 see it.
                            ApiData.instance.setWishListData(fragment.requireContext(), resource.value as ArrayList<String>)

                            val product = (fragment.viewModel as ProductViewModel).product
                            // Non-simple products with a non-zero parent_id are looked up by the
                            // parent. A variation with id 57 and parent_id 42 checks "42", while a
                            // parent_id of 0 or a simple product checks its own id.
                            val itemId = if (product.type != "simple" && product.parent_id != null) {
                                if (product.parent_id != 0L) {
                                    product.parent_id.toString()
                                } else {
                                    product.id.toString()
                                }
                            } else {
                                product.id.toString()
                            }
                            // Only a match changes state; no match leaves isInWishlist and both
                            // icons as they were.
                            if ((resource.value as ArrayList<*>).contains(itemId)) {
                                fragment.isInWishlist = true
                                fragment.updateWishlistIcon(true)
                                fragment.setTitleBarWishlistIcon(true)
                            }
                            // Case 3 sends the same tag, and case 5 skips pairs whose second
                            // element equals this string.
                            fragment.appViewModel.showMessage("ProductDetailsFragment")
                        }
                        is Resource.Failure -> {
                            // The failure message is the some_error_occurred string passed with a
                            // new invoker of case 14. That branch shows a string as a toast only
                            // while the fragment is added.
                            AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.some_error_occurred),
                                ProductDetailsInvoker(fragment, 14)
                            )
                        }
                    }
                }

                // Case 1 stores the user profile as Gson JSON and, when ams_wishlist is present,
                // replaces the stored wishlist with it. A failure only logs and leaves stored data
                // untouched.
                1 -> {
                    val resource = p1 as Resource<*>
                    if (resource is Resource.Success<*>) {

                        val g = Gson()
                        val profile = g.toJson(resource.value)
                        ApiData.instance.setUserProfileData(fragment.requireContext(), profile)
                        (resource.value as UserProfileData).ams_wishlist?.let { ApiData.instance.setWishListData(fragment.requireContext(), it) }

                    } else {
                        SentryLogcatAdapter.e("------------>", "UserProfileError")
                    }
                }

                // Case 2 acts only on true. Related products load only when product_settings
                // exists and show_related_products_bool is 1. An empty or "default" filter loads
                // them from the product's related_ids; any other filter asks productsView to
                // refresh its own list.
                2 -> {
                    val itemsUpdated = p1 as Boolean
                    if (itemsUpdated) {
                        val productSettings = fragment.defaultData.theme?.app_settings?.product_settings
                        if (productSettings != null && productSettings.show_related_products_bool?.toInt() == 1) {
                            if (productSettings.filter_related_products_by_on_detail_page.isNullOrEmpty()
                                || productSettings.filter_related_products_by_on_detail_page == "default"
                            ) {
                                fragment.loadRelatedProducts((fragment.viewModel as ProductViewModel).product.related_ids)
                            } else {
                                productsView.updatedRelatedProductsList()
                            }
                        }
                    }
                }

                // Case 3 rereads the stored wishlist and sets isInWishlist and both icons from
                // whether the product's own id is listed. Unlike case 0, it does not substitute
                // parent_id.
                3 -> {
                    val itemsUpdated = p1 as Boolean
                    if (itemsUpdated) {
                        fragment.appViewModel.showMessage("ProductDetailsFragment")
                        val wishListData = ApiData.instance.getWishListData(fragment.requireContext())
                        if (wishListData.contains((fragment.viewModel as ProductViewModel).product.id.toString())) {
                            fragment.isInWishlist = true
                            fragment.updateWishlistIcon(true)
                        } else {
                            fragment.isInWishlist = false
                            fragment.updateWishlistIcon(false)
                        }
                        fragment.setTitleBarWishlistIcon(fragment.isInWishlist)
                    }
                }

                // Case 4 passes the item count straight to the fragment's cart badge.
                4 -> {
                    val itemsCount = p1 as Int
                    fragment.updateCartBadge(itemsCount)
                }

                // Case 5 receives a login flag and a tag string. The wishlist is refreshed only
                // when logged in and neither the tag nor ShopUtils.currencyCode equals
                // "ProductDetailsFragment"; every other pair sets ShopUtils.isRefreshing instead.
                5 -> {
                    val isLoggedIn = p1 as Pair<Boolean, String>
                    if (isLoggedIn.first && isLoggedIn.second != "ProductDetailsFragment" && ShopUtils.currencyCode != "ProductDetailsFragment") {
                        val wishListData = ApiData.instance.getWishListData(fragment.requireContext())
                        if (wishListData.contains((fragment.viewModel as ProductViewModel).product.id.toString())) {
                            fragment.isInWishlist = true
                            fragment.updateWishlistIcon(true)
                            // When the product is listed, the tint on ivWishlist is cleared;
                            // otherwise the icon takes the fragment's title colour, converted from
                            // a Compose colour to ARGB.
                            ivWishlist.clearColorFilter()
                        } else {
                            fragment.isInWishlist = false
                            fragment.updateWishlistIcon(false)
                            ivWishlist.setColorFilter(fragment.titleColor.toArgb())
                        }
                        // Raising isWishListChanged lets other observers of appViewModel refresh
                        // too.
                        fragment.appViewModel.isWishListChanged.value = true
                        fragment.setTitleBarWishlistIcon(fragment.isInWishlist)
                    } else {
                        ShopUtils.isRefreshing = true
                    }
                }

                // Case 6 reacts only when the changed product id equals the shown product's id.
                6 -> {
                    val productId = p1 as Long?
                    if ((fragment.viewModel as ProductViewModel).product.id == productId) {
                        val quantity = ApiData.instance.getQuantityOfProductAddedInCart(fragment.requireContext(), (fragment.viewModel as ProductViewModel).product.id)
                        // A quantity of zero or less resets the counter to "0", clears
                        // additionalInfoCount and swaps the quantity controls for the add-to-cart
                        // button. A positive quantity only updates the counter and leaves button
                        // visibility as it is.
                        if (quantity <= 0) {
                            tvProductQuantity.setText("0")
                            fragment.additionalInfoCount = 0
                            btnAddCart.visibility = View.VISIBLE
                            rlCartCount.visibility = View.GONE
                        } else {
                            tvProductQuantity.setText(quantity.toString())
                            fragment.additionalInfoCount = quantity
                        }
                    }
                }

                // Case 7 starts a subscription purchase after the preceding request succeeds.
                // subscriptionProductDetails must already be set, or the !! throws.
                7 -> {
                    val resource = p1 as Resource<*>
                    progressBar.visibility = View.GONE
                    when (resource) {
                        is Resource.Success<*> -> {
                            val productDetails = fragment.subscriptionProductDetails!!
                            val billingClient = (fragment.getBaseApplication() as BaseApplication).billingClient
                            // A new random UUID is stored on the fragment and sent as the account
                            // id in the billing flow params, so each attempt carries its own
                            // value.
                            fragment.appAccountToken = UUID.randomUUID().toString()
                            // The progress bar, hidden just above, is shown again while the
                            // billing flow runs.
                            progressBar.visibility = View.VISIBLE
                            // Only the first subscription offer's token is used.
                            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
                            val productDetailsParamsList = listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(offerToken)
                                    .build()
                            )
                            val billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .setObfuscatedAccountId(fragment.appAccountToken)
                                .build()
                            billingClient.launchBillingFlow(fragment.requireActivity(), billingFlowParams)
                        }
                        is Resource.Failure -> {
                            // Failure goes through handlePurchaseResult(false), the same call case
                            // 25 makes for a non-Success result.
                            fragment.handlePurchaseResult(false)
                        }
                    }
                }

                // Case 8 acts only on true. It refreshes the activity's cart badge, then shows the
                // item count on tvCartCount, or hides it when the cart is empty. The activity is
                // cast to HomeActivity, so any other host activity throws.
                8 -> {
                    val cartStatus = p1 as Boolean
                    if (cartStatus) {
                        val itemCount = ApiData.instance.getCartProducts(fragment.requireContext()).size
                        if (itemCount == 0) {
                            (fragment.activity as HomeActivity).updateCartBadge()
                            tvCartCount.visibility = View.GONE
                        } else {
                            (fragment.activity as HomeActivity).updateCartBadge()
                            tvCartCount.visibility = View.VISIBLE
                            tvCartCount.text = itemCount.toString()
                        }
                    }
                }

                // Cases 9 and 18 clear isInWishlist, and cases 10 and 19 set it, each only when
                // the result is true. False leaves the flag unchanged, and none of these cases
                // redraws an icon.
                9 -> {
                    val wishListStatus = p1 as Boolean
                    if (wishListStatus) {
                        fragment.isInWishlist = false
                    }
                }

                10 -> {
                    val wishListStatus1 = p1 as Boolean
                    if (wishListStatus1) {
                        fragment.isInWishlist = true
                    }
                }

                // Cases 11, 15 and 20 show the string as a short toast without checking isAdded,
                // so they need the fragment attached for requireContext.
                11 -> {
                    p1 as String
                    Toast.makeText(fragment.requireContext(), p1, Toast.LENGTH_SHORT).show()
                }

                // Case 12 sets the write-review label.
                12 -> {
                    p1 as String
                    tvWriteReview.text = p1
                }

                13 -> {
                    p1 as String
                    // The visible text drops the braces, but the indexes below are taken from the
                    // original string. "{" comes first, so its index is where the highlighted part
                    // starts in the cleaned text, and one less than the index of "}" is where it
                    // ends. For "Earn {50} points" the text becomes "Earn 50 points" and the span
                    // covers index 5 to 7, which is "50".
                    val spannableText = SpannableString(p1.replace("{", "").replace("}", ""))
                    // Both braces must be present, with "{" first. Without them startIndex is -1
                    // and endIndex -2, and setSpan throws IndexOutOfBoundsException.
                    val startIndex = p1.indexOf("{")
                    val endIndex = p1.indexOf("}") - 1
                    // htmlTextColor must be a string Color.parseColor accepts, such as "#RRGGBB",
                    // or it throws IllegalArgumentException. The colour and bold spans cover the
                    // same range.
                    spannableText.setSpan(ForegroundColorSpan(Color.parseColor(fragment.htmlTextColor)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableText.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                    tvRewards.text = spannableText
                }

                // Cases 14 and 16 show the toast only while the fragment is added, so a message
                // that arrives after detachment is dropped.
                14 -> {
                    p1 as String
                    if (fragment.isAdded) {
                        Toast.makeText(fragment.requireContext(), p1, Toast.LENGTH_SHORT).show()
                    }
                }

                15 -> {
                    p1 as String
                    Toast.makeText(fragment.requireContext(), p1, Toast.LENGTH_SHORT).show()
                }

                16 -> {
                    p1 as String
                    if (fragment.isAdded) {
                        Toast.makeText(fragment.requireContext(), p1, Toast.LENGTH_SHORT).show()
                    }
                }

                // Case 17 raises the shown review count by one. It runs only when fragment.rating
                // is non-zero and equals the received id and the product is loaded, so a zero
                // rating or a null id skips it.
                17 -> {
                    val productId = p1 as Long?
                    val fragmentProductId = fragment.rating
                    val ams_product_reviews = fragment.viewModel as ProductViewModel
                    if (fragmentProductId != 0L && productId != null && fragmentProductId == productId && ams_product_reviews.isProductLoaded()) {
                        // With rating_count 4, updatedCount is 5. That value is passed with the
                        // reviews string to downloadLanguageStaticModel, decides the more-reviews
                        // arrow, and is written into rating_count before updateProductData and
                        // updateReviewCount run.
                        val updatedCount = ams_product_reviews.product.rating_count + 1
                        AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.reviews),
                            androidx.room.ReviewCountLabelSetter(fragment, updatedCount, 1)
                        )
                        ivMoreReviews.visibility = if (updatedCount > 0) View.VISIBLE else View.GONE
                        val updatedProduct = ams_product_reviews.product
                        updatedProduct.rating_count = updatedCount
                        fragment.updateProductData(updatedProduct)
                        fragment.updateReviewCount(productId)
                    }
                }

                18 -> {
                    val wishListStatus2 = p1 as Boolean
                    if (wishListStatus2) {
                        fragment.isInWishlist = false
                    }
                }

                19 -> {
                    val wishListStatus3 = p1 as Boolean
                    if (wishListStatus3) {
                        fragment.isInWishlist = true
                    }
                }

                20 -> {
                    p1 as String
                    Toast.makeText(fragment.requireContext(), p1, Toast.LENGTH_SHORT).show()
                }

                // Case 21 applies a freshly loaded product. It is stored in ProductViewModel
                // before updateProductData, so later branches that read viewModel.product see it.
                21 -> {
                    val resource = p1 as Resource<*>
                    if (resource is Resource.Success<*>) {
                        fragment.hideProgress()
                        nestedScrollView.show()
                        val product = resource.value as Value
                        ivEmptyDetails.hide()
                        nestedScrollView.show()
                        (fragment.viewModel as ProductViewModel).product = product
                        fragment.updateProductData(product)
                        AMSLanguageUtils.downloadLanguageStaticModel(fragment.getString(R.string.reviews),
                            SwitchLambda(21, fragment, product)
                        )
                        ivMoreReviews.setVisible(product.rating_count > 0)
                        // Variable products hide add-to-cart and set isCartUpdated. Only with a
                        // network connection do they show the variation shimmer and request
                        // variations.
                        if (product.type == "variable") {
                            fragment.isCartUpdated = true
                            btnAddCart.hide()
                            acvAddCartBackground.hide()
                            if (ShopUtils.isNetworkAvailable(fragment.requireContext())) {
                                fragment.showVariationShimmer()
                                val productViewModel = fragment.viewModel as ProductViewModel
                                val apiUrl = fragment.defaultData.api_version_info?.api_ams_wc_get_products?.apiUrl!!
                                // The URL appends the product id and a page size, so apiUrl "A"
                                // and id 15 give "A/15/variations?per_page=100".
                                val url = "$apiUrl/${productViewModel.product.id}/variations?per_page=100"
                                productViewModel.getVariations(url)
                            }
                        } else {
                            fragment.hideProgress()
                            // Other product types hide add-to-cart when the login and signup
                            // module is disabled. Otherwise they show it unless the fragment marks
                            // it hidden, in which case visibility is left as it is.
                            if (fragment.defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module?.isOne() == true) {
                                btnAddCart.hide()
                                acvAddCartBackground.hide()
                            } else if (!fragment.isAddCartHidden) {
                                btnAddCart.show()
                                acvAddCartBackground.show()
                            }
                        }
                    } else {
                        // On failure, content already loaded stays on screen; the empty state is
                        // shown only when no product has been loaded.
                        fragment.hideProgress()
                        if ((fragment.viewModel as ProductViewModel).isProductLoaded()) {
                            nestedScrollView.visibility = View.VISIBLE
                            ivEmptyDetails.visibility = View.GONE
                        } else {
                            nestedScrollView.visibility = View.GONE
                            ivEmptyDetails.visibility = View.VISIBLE
                        }
                    }
                }

                // Case 22 follows the paging source's refresh state. Loading shows a shimmer of
                // two placeholder rows with 16 dp top padding, and both a finished load and an
                // error hide it.
                22 -> {
                    val loadState = p1 as CombinedLoadStates
                    when (loadState.source.refresh) {
                        is LoadState.NotLoading -> {
                            shimmerRelatedProducts.visibility = View.GONE
                        }
                        is LoadState.Loading -> {
                            CommonUtils.showLogsError("Inside Load State Loading")
                            shimmerRelatedProducts.visibility = View.VISIBLE
                            shimmerRelatedProducts.setContent {
                                LazyColumn(modifier = Modifier.padding(top = 16.dp)) {
                                    items(2) {
                                        RelatedProductsShimmer(fragment)
                                    }
                                }
                            }
                        }
                        is LoadState.Error -> {
                            shimmerRelatedProducts.visibility = View.GONE
                        }
                    }
                }

                // Case 23 sets the product title.
                23 -> {
                    p1 as String
                    tvProductTitle.text = p1
                }

                // Case 24 fills in the review text and swaps the count shimmer for the rating row.
                24 -> {
                    p1 as String
                    tvReviews.text = p1
                    llReviewsRating.visibility = View.VISIBLE
                    shimmerReviewCount.visibility = View.GONE
                }

                // Case 25 checks the type instead of casting, so any non-Success value, null
                // included, counts as a failed purchase.
                25 -> {
                    if (p1 is Resource.Success<*>) {
                        fragment.handlePurchaseResult(true)
                    } else {
                        fragment.handlePurchaseResult(false)
                    }
                }

                // Case 26 receives the product's variations. The value is used both as
                // VariationsData and as an Iterable of Value, so it must satisfy both casts.
                26 -> {
                    val resource = p1 as Resource<*>
                    if (resource is Resource.Success<*>) {
                        fragment.hideVariationShimmer()
                        fragment.variationsList = resource.value as VariationsData
                        (fragment.viewModel as ProductViewModel).getVariationCombinations(
                            (fragment.viewModel as ProductViewModel).product,
                            fragment.variationsList, object : CallBackInterface {
                                // The combinations result is forwarded unchanged to
                                // fragment.updateCallbackResult.
                                override fun updateCallbackResult(o: Boolean) {
                                    fragment.updateCallbackResult(o)
                                }
                            })
                        // Only the variation whose id equals fragment.productId is bound. When
                        // none matches, nothing is bound and only the shimmer is removed.
                        val filteredVariations = (resource.value as Iterable<*>).filter {
                            (it as Value).id == fragment.productId
                        }
                        if (filteredVariations.isNotEmpty()) {
                            fragment.bindVariableProduct(filteredVariations.first() as Value)
                        }

                    } else {
                        fragment.hideVariationShimmer()
                        // On failure the shimmer is removed and add-to-cart is hidden.
                        btnAddCart.visibility = View.GONE
                    }
                }

                // Case 27 hands the raw result to updateRelatedProducts.
                27 -> {
                    updateRelatedProducts(p1)
                }

                // Case 28 and any unmatched index both set the add-to-cart button text.
                28 -> {
                    p1 as String
                    btnAddCart.text = p1
                }

                else -> {
                    p1 as String
                    btnAddCart.text = p1
                }
            }
        }
    }

}
