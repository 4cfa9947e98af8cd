/*
 * Fills a recycled item view with one product, and kind picks the layout: 0 is a plain card, and
 * any other value is a card with cart quantity controls. On each call it looks up the child views
 * by id and applies theme colours and optional dynamic fonts. It then sets the wishlist heart from
 * the login flag and the stored wishlist, loads the first image and fills the title, rating,
 * prices and stock text. Last, it attaches debounced click handlers that call back into the
 * HomeFragment. Every bind reads fresh state from the fragment (defaultData, hasWebView,
 * currentTitle) and from ApiData; nothing is cached in this class.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.Value
import app.premium.PremiumAccessCallback
import app.theme.ShopUtils
import app.theme.loadImageWithShimmer
import app.theme.parseFloatOrZero
import app.theme.setStrikeThroughText
import app.theme.setVisible
import app.theme.show2
import app.theme.stripHtml
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

/**
 * Implemented as a four-argument function type, so an instance can be passed wherever a bind
 * callback of that shape is expected.
 */
class ProductItemBinder(
    val fragment: HomeFragment,
    val kind: Int
) : (Int, Any, List<Any>, View) -> Unit {

    /**
     * item must be a Value, or the cast throws ClassCastException. position and the list argument
     * are never read, so the result depends only on the product and on fragment state.
     */
    override fun invoke(position: Int, item: Any, unused: List<Any>, newView: View) {
        val product = item as Value
        when (kind) {
            // Product card without cart controls
            0 -> {
                // Each lookup assumes the inflated plain-card layout holds these ids; the views
                // are used without null checks below.
                val itemImage = newView.findViewById<ImageView>(R.id.itemImage)
                val itemTitle = newView.findViewById<TextView>(R.id.itemTitle)
                val ratingbar = newView.findViewById<RatingBar>(R.id.ratingbar)
                val tvReviewCnt = newView.findViewById<TextView>(R.id.tvReviewCnt)
                val regularPriceLabel = newView.findViewById<TextView>(R.id.regularPriceLabel)
                val offerPriceLabel = newView.findViewById<TextView>(R.id.offerPriceLabel)
                val availPriceLabel = newView.findViewById<TextView>(R.id.availPriceLabel)
                val cartCardView = newView.findViewById<RelativeLayout>(R.id.cartCardView)
                val itemwishListIcon = newView.findViewById<ImageView>(R.id.itemwishListIcon)
                val layoutProductDiscount = newView.findViewById<RelativeLayout>(R.id.layoutProductDiscount)
                val tvProductDiscount = newView.findViewById<TextView>(R.id.tvProductDiscount)
                val imgViewProductDiscount = newView.findViewById<ImageView>(R.id.imgViewProductDiscount)

                // Filling the discount badge is delegated to the fragment, which receives the
                // product and the three badge views.
                fragment.updateDiscountBadge(product, layoutProductDiscount, tvProductDiscount, imgViewProductDiscount)
                // Theme colours are fetched on every bind and converted from Compose Color to ARGB
                // ints, as the classic View setters require.
                cartCardView.setBackgroundColor(AMSThemeColorUtils.getHomeBlockColor().toArgb())
                itemTitle.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
                tvReviewCnt.setTextColor(AMSThemeColorUtils.getDefaultSecondaryColor().toArgb())
                regularPriceLabel.setTextColor(AMSThemeColorUtils.getDefaultSecondaryColor().toArgb())
                offerPriceLabel.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
                // Typefaces are replaced only when dynamic fonts are enabled; otherwise the fonts
                // set by the layout stay in place.
                if (AMSFontUtils.hasDynamicFonts) {
                    itemTitle.setTypeface(AMSFontUtils.getCurrentHeadingTypeface())
                    tvReviewCnt.setTypeface(AMSFontUtils.getCurrentParagraphTypeface())
                    regularPriceLabel.setTypeface(AMSFontUtils.getCurrentHeadingTypeface())
                    offerPriceLabel.setTypeface(AMSFontUtils.getCurrentHeadingTypeface())
                    availPriceLabel.setTypeface(AMSFontUtils.getCurrentParagraphTypeface())
                    tvProductDiscount.setTypeface(AMSFontUtils.getCurrentParagraphTypeface())
                }
                // GONE removes the heart from layout entirely, rather than just hiding it.
                if (ShopUtils.isInitialized) {
                    itemwishListIcon.visibility = View.VISIBLE
                } else {
                    itemwishListIcon.visibility = View.GONE
                }
                // The login flag comes from private shared preferences. A missing key reads as
                // false, so a user who has never logged in always sees the empty heart.
                val isLoggedIn = fragment.requireContext()
                    .getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getBoolean("isLoggedIn", false)
                if (!isLoggedIn) {
                    itemwishListIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_heart))
                } else {
                    // The stored wishlist is checked for the product id in string form, so id 42
                    // is looked up as "42".
                    val wishListData = ApiData.instance.getWishListData(fragment.requireContext())
                    if (wishListData.contains(product.id.toString())) {
                        itemwishListIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_heart_filled))
                    } else {
                        itemwishListIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_heart))
                    }
                }
                with(AMSViewUtils) {
                    // The trailing 1 is the handler's own selector; the cart-control card passes 0
                    // to the same handler.
                    itemwishListIcon.setDebouncedClickListener(WishlistToggleClickHandler(fragment, product, itemwishListIcon, 1))
                }

                // Only the first image is used. A null or empty list skips loading, so itemImage
                // is not changed in that case.
                val images = product.images
                if (images != null && images.isNotEmpty()) {
                    val url = images[0].src
                    itemImage.loadImageWithShimmer(url)
                }
                // The HTML-stripped name is shown at once. The same text then goes to
                // downloadLanguageModel with a TextSetter bound to itemTitle, so any text it
                // delivers lands on this title view.
                itemTitle.setText(product.name.stripHtml())
                AMSLanguageUtils.downloadLanguageModel(product.name.stripHtml(), TextSetter(itemTitle, 27))
                ratingbar.setRating(product.average_rating.parseFloatOrZero())
                // A rating_count of 12 is shown as "(12)".
                val ratingCount = (product.rating_count).toString()
                tvReviewCnt.text = "($ratingCount)"
                // Both rating views follow the fragment's hasWebView flag on every bind, so a
                // recycled view is reset either way.
                val hasWebView = fragment.hasWebView
                ratingbar.setVisible(hasWebView)
                tvReviewCnt.setVisible(hasWebView)
                val defaultData = fragment.defaultData
                // prices.first feeds the regular-price label and prices.second the offer label.
                // Both go through formatPrice with the stored settings and the currency symbol
                // after asHtmlString2.
                val prices = ShopUtils.getPriceDisplay(product, defaultData)
                val settingsData = ApiData.instance.getSettingsData(fragment.requireContext())
                val currencySymbol = with(AMSViewUtils) { fragment.defaultData.currency_symbol.asHtmlString2() }
                val regularPrice = ShopUtils.formatPrice(prices.first, settingsData, currencySymbol)
                val offerPrice = ShopUtils.formatPrice(prices.second, settingsData, currencySymbol)
                // The struck-through regular price appears only for sale items with a non-empty
                // price that is not the literal "0.0"; other forms of zero such as "0" still pass.
                // Otherwise the label is hidden.
                if (prices.first.length > 0 && product.on_sale && prices.first != "0.0") {
                    regularPriceLabel.show2()
                    regularPriceLabel.setStrikeThroughText(regularPrice)
                } else {
                    regularPriceLabel.setVisible(false)
                }
                // The offer price is always written, even when the regular label is hidden.
                offerPriceLabel.setText(offerPrice)
                val currentTitle = fragment.currentTitle
                val context = fragment.requireContext()
                // The result pairs the text with a flag, and the flag picks the stock or the
                // out-of-stock colour.
                val stockStatus = ShopUtils.getStockStatusText(context, product, currentTitle)
                val stockStatusText = stockStatus.first
                // Null or empty text leaves the label's text and colour untouched in this bind.
                // Otherwise the text reaches the label only through the TextSetter callback, not
                // set directly here.
                if (!stockStatusText.isNullOrEmpty()) {
                    AMSLanguageUtils.downloadLanguageModel(stockStatusText, TextSetter(availPriceLabel, 28))
                    if (stockStatus.second) {
                        availPriceLabel.setTextColor(context.getColor(R.color.stock))
                    } else {
                        availPriceLabel.setTextColor(context.getColor(R.color.stockoutof))
                    }
                }
                with(AMSViewUtils) {
                    // A tap on the card goes to ValueClickListener with selector 1; the
                    // cart-control card uses 0.
                    cartCardView.setDebouncedClickListener(ValueClickListener(fragment, product, 1))
                }
            }

            // Product card with cart quantity controls
            else -> {
                // This layout's outer container is looked up as rl_product_card, while the plain
                // card uses cartCardView. The cart quantity views are looked up as well.
                val itemImage = newView.findViewById<ImageView>(R.id.itemImage)
                val ratingbar = newView.findViewById<RatingBar>(R.id.ratingbar)
                val itemTitle = newView.findViewById<TextView>(R.id.itemTitle)
                val tvReviewCnt = newView.findViewById<TextView>(R.id.tvReviewCnt)
                val regularPriceLabel = newView.findViewById<TextView>(R.id.regularPriceLabel)
                val offerPriceLabel = newView.findViewById<TextView>(R.id.offerPriceLabel)
                val availPriceLabel = newView.findViewById<TextView>(R.id.availPriceLabel)
                val layoutProductDiscount = newView.findViewById<RelativeLayout>(R.id.layoutProductDiscount)
                val tvProductDiscount = newView.findViewById<TextView>(R.id.tvProductDiscount)
                val cartCardView = newView.findViewById<RelativeLayout>(R.id.rl_product_card)
                val itemwishListIcon = newView.findViewById<ImageView>(R.id.itemwishListIcon)
                val cartLayout2 = newView.findViewById<RelativeLayout>(R.id.cartLayout)
                val imgMinus = newView.findViewById<ImageView>(R.id.imgMinus)
                val imgPlus = newView.findViewById<ImageView>(R.id.imgPlus)
                val imgDelete = newView.findViewById<ImageView>(R.id.imgDelete)
                val tvProductCount = newView.findViewById<TextView>(R.id.tvProductCount)
                val imgViewProductDiscount = newView.findViewById<ImageView>(R.id.imgViewProductDiscount)

                cartCardView.setBackgroundColor(AMSThemeColorUtils.getHomeBlockColor().toArgb())
                itemTitle.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
                tvReviewCnt.setTextColor(AMSThemeColorUtils.getDefaultSecondaryColor().toArgb())
                regularPriceLabel.setTextColor(AMSThemeColorUtils.getDefaultSecondaryColor().toArgb())
                offerPriceLabel.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
                if (AMSFontUtils.hasDynamicFonts) {
                    itemTitle.setTypeface(AMSFontUtils.getCurrentHeadingTypeface())
                    tvReviewCnt.setTypeface(AMSFontUtils.getCurrentParagraphTypeface())
                    regularPriceLabel.setTypeface(AMSFontUtils.getCurrentHeadingTypeface())
                    offerPriceLabel.setTypeface(AMSFontUtils.getCurrentHeadingTypeface())
                    availPriceLabel.setTypeface(AMSFontUtils.getCurrentParagraphTypeface())
                    tvProductDiscount.setTypeface(AMSFontUtils.getCurrentParagraphTypeface())
                    tvProductCount.setTypeface(AMSFontUtils.getCurrentParagraphTypeface())
                }
                // One theme colour tints the plus, delete and minus icons alike, and the count
                // text has its own colour.
                val plusMinusColor = AMSThemeColorUtils.getCartPlusMinusColor().toArgb()
                imgPlus.setColorFilter(plusMinusColor)
                imgDelete.setColorFilter(plusMinusColor)
                imgMinus.setColorFilter(plusMinusColor)
                tvProductCount.setTextColor(AMSThemeColorUtils.getCartQtyTextColor().toArgb())
                if (ShopUtils.isInitialized) {
                    itemwishListIcon.visibility = View.VISIBLE
                } else {
                    itemwishListIcon.visibility = View.GONE
                }
                // Same login and wishlist rule as the plain card: logged out always shows the
                // empty heart, and logged in shows the filled heart only when the id string is in
                // the stored wishlist.
                val isLoggedIn = fragment.requireContext()
                    .getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getBoolean("isLoggedIn", false)
                if (!isLoggedIn) {
                    itemwishListIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_heart))
                } else {
                    val wishListData = ApiData.instance.getWishListData(fragment.requireContext())
                    if (wishListData.contains(product.id.toString())) {
                        itemwishListIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_heart_filled))
                    } else {
                        itemwishListIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_heart))
                    }
                }
                with(AMSViewUtils) {
                    itemwishListIcon.setDebouncedClickListener(WishlistToggleClickHandler(fragment, product, itemwishListIcon, 0))
                }
                // Here the badge is filled after the wishlist setup; the two steps touch separate
                // views.
                fragment.updateDiscountBadge(product, layoutProductDiscount, tvProductDiscount, imgViewProductDiscount)

                val images = product.images
                if (images != null && images.isNotEmpty()) {
                    val url = images[0].src
                    itemImage.loadImageWithShimmer(url)
                }
                // Apart from the title setter's selector (23 here, 27 in the plain card), rating,
                // title and review-count handling match the plain card.
                ratingbar.setRating(product.average_rating.parseFloatOrZero())
                itemTitle.setText(product.name.stripHtml())
                AMSLanguageUtils.downloadLanguageModel(product.name.stripHtml(), TextSetter(itemTitle, 23))
                val ratingCount = (product.rating_count).toString()
                tvReviewCnt.text = "($ratingCount)"
                val hasWebView = fragment.hasWebView
                ratingbar.setVisible(hasWebView)
                tvReviewCnt.setVisible(hasWebView)
                val defaultData = fragment.defaultData
                val prices = ShopUtils.getPriceDisplay(product, defaultData)
                val settingsData = ApiData.instance.getSettingsData(fragment.requireContext())
                val currencySymbol = with(AMSViewUtils) { fragment.defaultData.currency_symbol.asHtmlString2() }
                val regularPrice = ShopUtils.formatPrice(prices.first, settingsData, currencySymbol)
                val offerPrice = ShopUtils.formatPrice(prices.second, settingsData, currencySymbol)
                // For example, a sale item with regular price "19.99" shows it struck through,
                // while an empty price or "0.0" hides the label.
                if (prices.first.length > 0 && product.on_sale && prices.first != "0.0") {
                    regularPriceLabel.show2()
                    regularPriceLabel.setStrikeThroughText(regularPrice)
                } else {
                    regularPriceLabel.setVisible(false)
                }
                offerPriceLabel.setText(offerPrice)

                val currentTitle = fragment.currentTitle
                val context = fragment.requireContext()
                // Same stock rule as the plain card, except that the TextSetter selector is 24.
                val stockStatus = ShopUtils.getStockStatusText(context, product, currentTitle)
                val stockStatusText = stockStatus.first

                if (!stockStatusText.isNullOrEmpty()) {
                    AMSLanguageUtils.downloadLanguageModel(stockStatusText, TextSetter(availPriceLabel, 24))
                    if (stockStatus.second) {
                        availPriceLabel.setTextColor(context.getColor(R.color.stock))
                    } else {
                        availPriceLabel.setTextColor(context.getColor(R.color.stockoutof))
                    }
                }

                // Each theme flag counts as on only when it equals 1. A missing theme, a null
                // setting, 0 or any other number means off.
                val enableWebViewInterfaceBool =
                    fragment.defaultData.theme?.app_settings?.product_settings?.enable_web_view_interface_bool
                val webViewInterface: Boolean
                webViewInterface = enableWebViewInterfaceBool == 1
                val showAddToCartListingPage =
                    fragment.defaultData.theme?.app_settings?.product_settings?.show_add_to_cart_on_listing_page
                val showAddToCartOnListingPage: Boolean
                showAddToCartOnListingPage = showAddToCartListingPage == 1
                // Add to cart is offered on the listing only for simple products with a known, non-zero stock
                if (product.stock_quantity != null) {
                    val stockQuantity = product.stock_quantity
                    val productType = product.type
                    // The cart layout becomes VISIBLE only when the stock is not 0, the type is
                    // exactly "simple", add to cart on the listing is on and the web-view
                    // interface is off. For example, stock 5, "simple", flags 1 and 0 shows it,
                    // and stock 0 hides it. INVISIBLE keeps the layout's space.
                    if ((stockQuantity != null && stockQuantity == 0) || productType.isNullOrEmpty() || product.type != "simple" || !showAddToCartOnListingPage || webViewInterface) {
                        cartLayout2.visibility = View.INVISIBLE
                    } else {
                        cartLayout2.visibility = View.VISIBLE
                    }
                } else {
                    // A product whose stock_quantity is null also has its cart layout hidden.
                    cartLayout2.visibility = View.INVISIBLE
                }

                with(AMSViewUtils) {
                    // Both listeners are built from the same minus icon and cart layout; the
                    // cart-access handler also gets the fragment and the product.
                    cartLayout2.setDebouncedClickListener(ImageClickHandler(imgMinus, cartLayout2, 0))
                    cartLayout2.setDebouncedClickListener(PremiumAccessCallback(fragment, product, imgMinus, cartLayout2, 1))
                }
                // The cart is searched by product id, and the first match's quantity is converted
                // with toInt.
                val cartList = ApiData.instance.getCartProducts(fragment.requireContext())
                val cartIndex = cartList.indexOfFirst { it.id == product.id }
                val isInCart = cartIndex >= 0
                val quantity = if (isInCart) cartList[cartIndex].quantity.toInt() else 0
                // For example, a quantity of 3 hides the minus icon and shows the count "3" with
                // the delete and plus icons. A quantity of 0, or no cart entry, shows only the
                // minus icon and hides the rest.
                if (isInCart && quantity > 0) {
                    imgMinus.visibility = View.GONE
                    tvProductCount.visibility = View.VISIBLE
                    tvProductCount.text = quantity.toString()
                    imgDelete.visibility = View.VISIBLE
                    imgPlus.visibility = View.VISIBLE
                } else {
                    imgMinus.visibility = View.VISIBLE
                    tvProductCount.visibility = View.GONE
                    imgDelete.visibility = View.GONE
                    imgPlus.visibility = View.GONE
                }

                with(AMSViewUtils) {
                    // The minus and plus handlers get the same views in different argument orders,
                    // so each call must keep the order its handler expects.
                    imgMinus.setDebouncedClickListener(ItemQuantityHandler(fragment, product, imgMinus, tvProductCount, imgDelete, imgPlus))
                    // The delete handler also receives cartLayout2 and the selector 1.
                    imgDelete.setDebouncedClickListener(ViewActionHandler(fragment, tvProductCount, product, imgDelete, cartLayout2, 1))
                    imgPlus.setDebouncedClickListener(ItemQuantityHandler(fragment, tvProductCount, imgPlus, product, imgMinus, imgDelete))
                    // Card taps use selector 0 here, against 1 in the plain card.
                    cartCardView.setDebouncedClickListener(ValueClickListener(fragment, product, 0))
                }
            }
        }
    }
}
