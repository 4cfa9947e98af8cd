/*
 * Binds one product card view in a home list to a product Value. It finds the card's child views
 * and applies theme colours, fonts, image scaling, wishlist state, the discount badge, the section
 * background, the image, stock status, the name, the rating and the prices, then installs click
 * handlers. Its settings come from listFragment's defaultData, a login flag in
 * CMS_SHARED_PREFERENCES, and the wishlist and settings data held by ApiData. Stock and name text
 * are passed to AMSLanguageUtils with setter objects that receive the target TextView, and the
 * name is also set directly first.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.DashboardDataItem
import app.obrilix.android.network.models.asyncDashboard.Value
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.theme.hide
import app.theme.loadImageWithShimmer
import app.theme.parseFloatOrZero
import app.theme.setStrikeThroughText
import app.theme.setVisible
import app.theme.show2
import app.theme.stripHtml
import com.obvomex.baselibrary.composeview.AmsComposeView
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.obvomex.baselibrary.utils.AMSViewUtils.setDebouncedClickListener

class ProductCardBinder(
    private val listFragment: HomeFragment,
    private val item: DashboardDataItem,
    private val recyclerView: RecyclerView
) : (Int, Value, List<Value>, View) -> Unit {

    override fun invoke(
        position: Int,
        value: Value,
        list: List<Value>,
        view: View
    ) {
        // Each id must exist in the card layout. Otherwise the lookup yields null and the first
        // use of that view throws.
        val composeBackground = view.findViewById<AmsComposeView>(R.id.composeBackground)
        val productImage = view.findViewById<ImageView>(R.id.product_image)
        val cardView = view.findViewById<CardView>(R.id.cardView)
        val productName = view.findViewById<TextView>(R.id.product_name)
        val llRating = view.findViewById<LinearLayout>(R.id.llRating)
        val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
        val ratingText = view.findViewById<TextView>(R.id.rating)
        val regularPrice = view.findViewById<TextView>(R.id.regular_price)
        val salePrice = view.findViewById<TextView>(R.id.sale_price)
        val stockStatus = view.findViewById<TextView>(R.id.stock_status)
        val rl1 = view.findViewById<RelativeLayout>(R.id.rl1)
        val offerText = view.findViewById<TextView>(R.id.offer_text)
        val wishlistImage = view.findViewById<ImageView>(R.id.wishlist)
        val discountIcon = view.findViewById<ImageView>(R.id.discount_icon)

        // A fresh rounded rectangle is built on every bind: a home block colour fill, a 3-pixel
        // stroke in the separator colour and 20-pixel corners.
        val drawable: GradientDrawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(AMSThemeColorUtils.getHomeBlockColor().toArgb())
        drawable.setStroke(3, AMSThemeColorUtils.getHomeSepartor().toArgb())
        drawable.cornerRadius = 20.0F
        cardView.background = drawable

        productName.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
        ratingText.setTextColor(AMSThemeColorUtils.getDefaultSecondaryColor().toArgb())
        regularPrice.setTextColor(AMSThemeColorUtils.getDefaultSecondaryColor().toArgb())
        salePrice.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())

        // Typefaces change only when dynamic fonts are on. Otherwise each view keeps whatever
        // typeface it already has.
        if (AMSFontUtils.getHasDynamicFonts()) {
            productName.typeface = AMSFontUtils.getCurrentHeadingTypeface()
            ratingText.typeface = AMSFontUtils.getCurrentParagraphTypeface()
            regularPrice.typeface = AMSFontUtils.getCurrentHeadingTypeface()
            salePrice.typeface = AMSFontUtils.getCurrentHeadingTypeface()
            stockStatus.typeface = AMSFontUtils.getCurrentParagraphTypeface()
            offerText.typeface = AMSFontUtils.getCurrentParagraphTypeface()
        }

        val show_center_crop_images_on_listing_page =
            listFragment.defaultData.theme?.app_settings?.product_settings?.show_center_crop_images_on_listing_page

        // Only the exact value 1 selects CENTER_CROP. A null, which results when any settings
        // level is missing, or any other number gives FIT_CENTER.
        if (show_center_crop_images_on_listing_page == 1) productImage.scaleType =
            ImageView.ScaleType.CENTER_CROP
        else
            productImage.scaleType = ImageView.ScaleType.FIT_CENTER

        if (ShopUtils.isInitialized)
            wishlistImage.visibility = View.VISIBLE
        else
            wishlistImage.visibility = View.GONE

        // The login flag is read from private preferences on each bind, and a missing key counts
        // as logged out.
        val sharedPref =
            listFragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val isLoggedIn: Boolean = sharedPref.getBoolean("isLoggedIn", false)
        if (!isLoggedIn) {
            wishlistImage.setImageDrawable(
                ContextCompat.getDrawable(
                    listFragment.requireContext(), R.drawable.ic_wishlist
                )
            )
        } else {
            // The match uses the id converted to text. For example, a product with id 42 is shown
            // as selected only if "42" is in the stored list.
            val wishlistList = ApiData.getInstance().getWishListData(listFragment.requireContext())
            if (wishlistList.contains(value.id.toString())) {
                wishlistImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        listFragment.requireContext(),
                        R.drawable.ic_wishlist_selected
                    )
                )
            } else {
                wishlistImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        listFragment.requireContext(),
                        R.drawable.ic_wishlist
                    )
                )
            }
        }

        // A new handler is built on every bind with the current value and wishlist view, so a
        // reused card acts on the product it now shows.
        wishlistImage.setDebouncedClickListener(
            WishlistToggleClickHandler(
                listFragment,
                value,
                wishlistImage,
                2
            )
        )

        listFragment.updateDiscountBadge(value, rl1, offerText, discountIcon)

        val section_button_color =
            item.style.section_button_color
        val section_button_color_object =
            item.style.section_button_color_object
        // A plain colour string is used only when no colour object exists. An empty string leaves
        // the card colour as it was, and Color.parseColor throws IllegalArgumentException for a
        // malformed value such as "#12".
        if (section_button_color_object == null && section_button_color != null) {
            if (section_button_color.isNotEmpty())
                cardView.setCardBackgroundColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            section_button_color
                        )
                    )
                )
        } else {
            // If a colour object exists, it takes precedence even when a colour string is also
            // set. Its app_data becomes a colour model for the Compose background view.
            if (section_button_color_object != null) {
                val appData = section_button_color_object.app_data
                val colorModel = ThemeColors.createColorModel(appData)
                composeBackground.createBackgroundColor(colorModel)
            }
        }

        // Only the first image's src is loaded. A null or empty image list shows the theme
        // placeholder instead.
        if (!value.images.isNullOrEmpty()) {
            productImage.loadImageWithShimmer(
                value.images!!
                    .first().src
            )
        } else {
            productImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    recyclerView.resources,
                    AMSThemeColorUtils.getPlaceHolderImage(),
                    null
                )
            )
        }

        // stockData.first is the label text, and stockData.second chooses green (true) or red
        // (false).
        val stockData = ShopUtils.getStockStatusText(
            listFragment.requireContext(),
            value,
            listFragment.currentTitle
        )

        // The colour is set only when a label is present. Visibility is decided separately below,
        // so a null or empty label hides the view.
        if (stockData.first?.isNotEmpty() == true) {
            AMSLanguageUtils.downloadLanguageModel(
                stockData.first ?: "",
                TextSetter(
                    stockStatus,
                    29
                )
            )
            if (stockData.second) {
                stockStatus.setTextColor(listFragment.requireContext().getColor(R.color.green))
            } else {
                stockStatus.setTextColor(listFragment.requireContext().getColor(R.color.red))
            }
        }

        stockStatus.setVisible(stockData.first?.isNotEmpty() == true)

        // The stripped name is shown at once and is also passed, together with the name view, to
        // the translation call.
        productName.text = value.name.stripHtml()
        AMSLanguageUtils.downloadLanguageModel(
            value.name.stripHtml(),
            TextSetter2(
                productName,
                0
            )
        )
        // The rating row's visibility follows listFragment.hasWebView, not the product's rating
        // data.
        llRating.setVisible(listFragment.hasWebView)

        // The count is wrapped in parentheses, so a rating_count of 12 displays as "(12)".
        ratingBar.rating = value.average_rating.parseFloatOrZero()
        ratingText.text = "(${value.rating_count})"

        // pr feeds the struck-through regular price and sp the sale price. Both are formatted with
        // the stored settings and the currency symbol as returned by asHtmlString2.
        val (pr, sp) = ShopUtils.getPriceDisplay(value, listFragment.defaultData)
        val settingsData = ApiData.getInstance().getSettingsData(listFragment.requireContext())
        val formattedPrice1 =
            ShopUtils.formatPrice(
                pr,
                settingsData,
                AMSViewUtils.asHtmlString2(listFragment.defaultData.currency_symbol)
            )
        val formattedPrice2 = ShopUtils.formatPrice(
            sp,
            settingsData,
            AMSViewUtils.asHtmlString2(listFragment.defaultData.currency_symbol)
        )
        val price = ShopUtils.parsePrice(
            pr,
            settingsData,
            AMSViewUtils.asHtmlString2(listFragment.defaultData.currency_symbol)
        )
        // The regular price appears only when pr is non-empty, the product is on sale and pr
        // parses to a nonzero amount. A pr that parses to 0.0 stays hidden even during a sale.
        if (pr.isNotEmpty() && value.on_sale && price != 0.0) {
            regularPrice.show2()
            regularPrice.setStrikeThroughText(formattedPrice1)
        } else
            regularPrice.hide()
        // The sale price text is always set, even when the regular price is hidden.
        salePrice.text = formattedPrice2
        // A tap anywhere on the card goes to a ValueClickListener built with the current value,
        // debounced in the same way as the wishlist tap.
        cardView.setDebouncedClickListener(
            ValueClickListener(
                listFragment, value, 2
            )
        )
    }
}
