/*
 * Binds order line items into rows of the ams_item_order_item layout for a RecyclerView. Each bind
 * combines the item at that position with the shared order: if the order is an in-app purchase,
 * the row shows a platform icon, the store price, a product id and an "In App Purchase" label;
 * otherwise it shows the product image, the formatted subtotal, the quantity and the meta data.
 * Titles and subtitles are set at once, then overwritten by the text that AMSLanguageUtils later
 * passes to its callback. Taps on the rating bar and the bottom separator pass the item's product
 * id to onItemClick.
 */
package product.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.obrilix.android.network.models.order.LineItem
import app.theme.ShopUtils
import app.theme.ThemeColors
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import io.sentry.android.core.SentryLogcatAdapter
import java.math.BigDecimal

/**
 * When order is null, every row is bound as a regular product row.
 */
class OrderDetailsCallbacks(
    private val items: ArrayList<LineItem>,
    private val context: Context,
    private val currency: String,
    private val showSeparators: Boolean,
    private val order: CreateOrderResponse?,
    // Gets the product id of a tapped line item (the details screen opens its review).
    private val onItemClick: (String) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These colours are read once per adapter instance, so rows keep the theme colours that were
     * current when the adapter was built.
     */
    private val secondaryColor = AMSThemeColorUtils.getOrderSecondary2Color()
    private val primaryColor = AMSThemeColorUtils.getOrderPrimaryColor()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ams_item_order_item, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ProductViewHolder.
        val productHolder = holder as ProductViewHolder

        productHolder.subtitleText.setTextColor(secondaryColor.toArgb())
        productHolder.ratingCountText.setTextColor(secondaryColor.toArgb())

        productHolder.titleText.setTextColor(primaryColor.toArgb())
        productHolder.badgeText.setTextColor(primaryColor.toArgb())

        val item = items[position]


        val isIapOrder = order?.is_iap_order == true

        // Settings are fetched on every bind and feed both price formatting and the rating-bar
        // flag.
        val settingsData = ApiData.getInstance().getSettingsData(context)

        // Typefaces are replaced only when dynamic fonts are on and the typeface is non-null;
        // otherwise the view keeps whatever typeface it already has.
        if (AMSFontUtils.hasDynamicFonts) {
            val heading = AMSFontUtils.currentHeadingTypeface

            if (heading != null) {
                productHolder.titleText.typeface = heading
                productHolder.badgeText.typeface = heading
            }

            val paragraph = AMSFontUtils.currentParagraphTypeface

            if (paragraph != null) {
                productHolder.subtitleText.typeface = paragraph
                productHolder.ratingCountText.typeface = paragraph
                productHolder.priceText?.typeface = paragraph
            }
        }

        // PRODUCT IMAGE
        if (isIapOrder) {

            val platform = order?.payment_platform?.trim()?.lowercase()
            // The platform is trimmed and lowercased first, so " iOS" matches the iOS icon; a null
            // or any other platform gets the Android icon.
            val iconRes = if (platform.orEmpty().contains("ios")) {
                R.drawable.ams_ic_ios_product
            } else {
                R.drawable.ams_ic_android_product
            }

            val density = productHolder.productImage.resources.displayMetrics.density
            // This converts 18dp to pixels, for example density 2.0 gives 36 px.
            val padding = (density * 18).toInt()

            productHolder.productImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            productHolder.productImage.setPadding(padding, padding, padding, padding)

            productHolder.imageCard.setCardBackgroundColor(
                Color.parseColor(if (ThemeColors.isDarkMode()) "#414141" else "#EBEBEB")
            )
            productHolder.productImage.setImageResource(iconRes)

        } else {

            // Holders are recycled, so this branch undoes the padding, scale type and background
            // that an in-app purchase row may have set.
            productHolder.productImage.scaleType = ImageView.ScaleType.CENTER_CROP
            productHolder.productImage.setPadding(0, 0, 0, 0)
            productHolder.imageCard.setCardBackgroundColor(Color.TRANSPARENT)

            // Uses image.src if it is non-empty, then ams_order_thumbnail; if both are empty, no
            // image load is started.
            val imageUrl = item.image?.src?.takeIf { it.isNotEmpty() }
                ?: item.ams_order_thumbnail?.takeIf { it.isNotEmpty() }
                ?: ""

            if (imageUrl.isNotEmpty()) {
                AMSViewUtils.setOrderImage(context, imageUrl, productHolder.productImage)
            }
        }

        // PRODUCT Price
        val formattedPrice = try {
            // An in-app purchase price is shown as stored, without currency formatting or HTML
            // parsing.
            if (isIapOrder && !order?.iap_product_price.isNullOrEmpty()) {
                order?.iap_product_price

            } else {
                // Trim leading/trailing spaces
                val priceString = item.subtotal.trim()
                // toPlainString avoids exponent notation, for example "1E+3" becomes "1000" before
                // formatting; a blank subtotal becomes "0.00".
                val priceText = if (priceString.isNotEmpty()) {
                    // Convert to BigDecimal and plain string
                    ShopUtils.formatPrice(
                        BigDecimal(priceString).toPlainString(),
                        settingsData,
                        currency
                    )
                } else {
                    "0.00"
                }
                // Parsed as HTML so that markup returned by formatPrice is rendered rather than
                // shown literally.
                Html.fromHtml(priceText, Html.FROM_HTML_MODE_COMPACT)
            }
        } catch (e: NumberFormatException) {
            // BigDecimal throws this for a non-numeric subtotal such as "abc"; the row then shows
            // "0.00".
            SentryLogcatAdapter.e(
                "PriceError",
                "Invalid number format for total: ${item.total}",
                e
            )
            Html.fromHtml("0.00", Html.FROM_HTML_MODE_COMPACT)
        }



        productHolder.badgeText.text = formattedPrice

        // PRODUCT NAME
        if (isIapOrder) {

            // For in-app purchases the order's product_title wins over the line item name.
            val productTitle = order?.product_title ?: item.name
            productHolder.titleText.text = productTitle

        } else {

            if (!item.parent_name.isNullOrEmpty()) {

                productHolder.titleText.text = item.parent_name

                // The parent name shows immediately and is replaced when the callback delivers its
                // text.
                AMSLanguageUtils.downloadLanguageModel(item.parent_name) {
                    productHolder.titleText.text = it
                }

            } else {

                productHolder.titleText.text = item.name

                AMSLanguageUtils.downloadLanguageModel(item.name) {
                    productHolder.titleText.text = it
                }
            }
        }


        // meta data

        val productSubtitle: String

        if (isIapOrder) {

            val productId = order?.iap_product_id ?: ""

            productSubtitle =
                if (productId.isNotEmpty()) {
                    "Product ID: $productId"
                } else {
                    ""
                }

        } else {

            var metaDataDesc = ""

            // Entries whose display_key contains an underscore are skipped; the rest are joined as
            // "key: value" with a bare comma, for example Size=M, _hidden=x, Color=Red gives
            // "Size: M,Color: Red".
            if (item.meta_data != null && item.meta_data!!.isNotEmpty()) {

                var index = 0

                item.meta_data!!.forEach {

                    if (!it.display_key.contains("_")) {

                        try {

                            if (index < item.meta_data!!.size &&
                                metaDataDesc.isNotEmpty()
                            ) {
                                // A comma is added only once earlier text exists, so the result
                                // never starts with a separator.
                                metaDataDesc += ","
                            }

                            metaDataDesc += "${it.display_key}: ${it.display_value}"

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    index++
                }
            }

            productSubtitle = metaDataDesc
        }

        // An empty subtitle hides the view instead of leaving a blank line.
        if (productSubtitle.isNotEmpty()) {

            productHolder.subtitleText.visibility = View.VISIBLE
            productHolder.subtitleText.text = productSubtitle

            AMSLanguageUtils.downloadLanguageModel(productSubtitle) {
                productHolder.subtitleText.text = it
            }

        } else {
            productHolder.subtitleText.visibility = View.GONE
        }

        if (isIapOrder) {

            productHolder.ratingCountText.visibility = View.VISIBLE
            productHolder.ratingCountText.text = "In App Purchase"

        } else {
            productHolder.ratingCountText.visibility = View.GONE
        }


        if (isIapOrder) {

            // In-app purchase rows hide the quantity badge and the rating bar.
            productHolder.badgeCard.visibility = View.GONE
            productHolder.ratingBar.visibility = View.GONE

        } else {

            productHolder.badgeCard.visibility = View.VISIBLE
            // Despite its name, priceText shows the item quantity here.
            productHolder.priceText.text = item.quantity.toString()
        }

        if (showSeparators) {

            // Only the first row hides its top separator; other rows are only recoloured here.
            if (position == 0) {
                productHolder.topSeparator.visibility = View.GONE
            }

            productHolder.topSeparator.setBackgroundColor(
                AMSThemeColorUtils.getDefaultSepColor().toArgb()
            )

        } else {
            // Without separators, the rating bar is hidden as well.
            productHolder.topSeparator.visibility = View.GONE
            productHolder.ratingBar.visibility = View.GONE
        }

        // RATING BAR
        val reviewRating =
            settingsData?.firstOrNull { it.id ==  "woocommerce_enable_review_rating" }?.value

        // The rating bar stays visible only when the setting woocommerce_enable_review_rating has
        // the value "yes"; missing settings hide it.
        if (reviewRating != "yes") {
            productHolder.ratingBar.visibility = View.GONE
        }
        // ITEM CLICK
        productHolder.ratingBar.setOnClickListener { onItemClick(item.product_id) }
        // Like the rating bar, the bottom separator forwards the product id to onItemClick.
        productHolder.bottomSeparator.setOnClickListener { onItemClick(item.product_id) }
    }



}
