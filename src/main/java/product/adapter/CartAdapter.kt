/*
 * Binds each cart line into a row from R.layout.item_order_product and turns taps into callbacks.
 * On bind, the row gets a price, image, name, attributes, quantity, theme colours and fonts. The
 * name and attributes first show the raw item text, then are replaced asynchronously by translated
 * HTML when the language model returns a non-empty result. Quantity changes, removal and product
 * taps are not handled here: they go to the listener, to CartQuantityListener instances or to
 * imageLoaderCallback. bindPrice builds the price line as HTML from the shared ApiData default and
 * settings data.
 */
package product.adapter

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R
import app.obrilix.android.dao.SwitchLambda
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.cart.CartProductItem
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.theme.loadImageWithShimmer
import app.ui.CartCallback
import app.ui.CartItemActionLambda
import coil.load
import coil.transform.RoundedCornersTransformation
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

class CartAdapter(
    val context: Context,
    private val items: List<CartProductItem>,
    val listener: CartItemActionLambda,
    val imageLoaderCallback: CartCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The theme colours are read once when the adapter is built, so a theme change after that only
     * shows in rows bound by a new adapter.
     */
    private val cartPrimaryColor = AMSThemeColorUtils.getCartPrimaryColor();
    private val cartSecondaryListColor = AMSThemeColorUtils.getCartSecondaryListColor();
    private val cartImageArrowColor = AMSThemeColorUtils.getCartImageArrowColor();
    private val cartPlusMinusColor = AMSThemeColorUtils.getCartPlusMinusColor();
    private val cartQtyTextColor = AMSThemeColorUtils.getCartQtyTextColor();
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_order_product, parent, false)
        return CartItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CartItemViewHolder instances.
        val cartHolder = holder as CartItemViewHolder
        val item = items[position]
        bindPrice(item, cartHolder)

        val imageUrl = item.imageUrl

        cartHolder.productImage.loadImageWithShimmer( imageUrl)


        val nameText = item.name
        cartHolder.nameText.text = nameText
        // The translation arrives in a callback and is posted to the TextView so the text is set
        // on that view's thread; an empty result keeps the untranslated name.
        AMSLanguageUtils.downloadLanguageModel(item.name){ translatedText ->
            cartHolder.nameText.post {
                if (translatedText.isNotEmpty()) {
                    cartHolder.nameText.text = Html.fromHtml(
                        translatedText, Html.FROM_HTML_MODE_COMPACT
                    )
                }
           }
        }

        AMSLanguageUtils.identifyLanguage(item.name, SwitchLambda(7, item, cartHolder))
        cartHolder.nameText.setTextColor(cartPrimaryColor.toArgb())
        cartHolder.totalText.setTextColor(cartSecondaryListColor.toArgb())
        cartHolder.quantityText.setTextColor(cartQtyTextColor.toArgb())
        cartHolder.incrementButton.setColorFilter(cartPlusMinusColor.toArgb())
        cartHolder.removeButton.setColorFilter(cartPlusMinusColor.toArgb())
        cartHolder.decrementButton.setColorFilter(cartImageArrowColor.toArgb())
        if (ThemeColors.isDarkMode()) {
            cartHolder.actionsLayout.setBackgroundResource(R.drawable.item_active_bg_small_dark)

        } else {
            cartHolder.actionsLayout.setBackgroundResource(R.drawable.item_active_bg_small)

        }

        // The shimmer drawable is Coil's placeholder while the image loads, and ic_ellipsis
        // replaces it if the load fails; the corners are rounded by 20 pixels.
        val shimmer = Shimmer.AlphaHighlightBuilder()
            .setDuration(1800L)
            .setBaseAlpha(0.7f)
            .setHighlightAlpha(0.6f)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .setAutoStart(true)
            .build()

        val shimmerDrawable = ShimmerDrawable().apply {

            setShimmer(shimmer)
        }

        cartHolder.productImage.load(imageUrl) {
            placeholder(shimmerDrawable)
            error(ResourcesCompat.getDrawable(cartHolder.productImage.resources, R.drawable.ic_ellipsis, null))
            transformations(RoundedCornersTransformation(20f))
        }

        val totalText = item.attributes
        cartHolder.totalText.text = totalText
        AMSLanguageUtils.downloadLanguageModel(item.attributes){ translatedText ->
            cartHolder.totalText.post {
                if (translatedText.isNotEmpty()) {
                    cartHolder.totalText.text = Html.fromHtml(
                        translatedText, Html.FROM_HTML_MODE_COMPACT
                    )
                }
            }
        }


        // Debounced taps on either the image or the name hand the whole item to
        // imageLoaderCallback.
        AMSViewUtils.setDebouncedClickListener(cartHolder.productImage){
            imageLoaderCallback.invoke(item)
        }
        AMSViewUtils.setDebouncedClickListener(cartHolder.nameText){
            imageLoaderCallback.invoke(item)
        }

        // The position passed here is the adapter position captured at this bind, not one looked
        // up at tap time.
        cartHolder.decrementButton.setOnClickListener {
            listener.invoke(item, true, position, 0)
        }
        // The attributes line is hidden when empty and shown otherwise, so a recycled row does not
        // keep the previous item's visibility.
        if(item.attributes.isEmpty()){
            cartHolder.totalText.visibility = View.GONE
        } else {
            cartHolder.totalText.visibility = View.VISIBLE
        }

        // The increment and remove buttons use the same class with swapped argument order, which
        // selects different overloads. Each layer forwards its tap to the button it covers.
        cartHolder.incrementButton.setOnClickListener(CartQuantityListener(item, cartHolder, this, position))
        cartHolder.removeButton.setOnClickListener(CartQuantityListener(cartHolder, item, this, position))
        cartHolder.decrementLayer.setOnClickListener { cartHolder.decrementButton.performClick() }
        cartHolder.incrementLayer.setOnClickListener { cartHolder.incrementButton.performClick() }
        cartHolder.removeLayer.setOnClickListener { cartHolder.removeButton.performClick() }
        cartHolder.quantityText.text = item.quantity
            // With dynamic fonts, the name uses the heading typeface and the attributes, price and
            // quantity use the paragraph typeface; otherwise the layout's own typefaces stay.
            if (AMSFontUtils.getHasDynamicFonts()) {
                cartHolder.nameText.typeface = AMSFontUtils.getCurrentHeadingTypeface()
                cartHolder.totalText.typeface = AMSFontUtils.getCurrentParagraphTypeface()
                cartHolder.priceText.typeface = AMSFontUtils.getCurrentParagraphTypeface()
                cartHolder.quantityText.typeface = AMSFontUtils.getCurrentParagraphTypeface()

            }


    }

    override fun getItemCount() = items.size

    /**
     * Builds the price line from item.value through ShopUtils.getPriceDisplay, whose first and
     * second values are formatted as the regular and sale prices with the HTML form of the default
     * currency symbol. When item.value is null, nothing in this method runs and priceText is not
     * written.
     */
    fun bindPrice(item: CartProductItem, holder: CartItemViewHolder) {
        val defaultData = ApiData.getInstance().getDefaultData(context)
        if (item.value != null) {
            val priceData = ShopUtils.getPriceDisplay(item.value!!, defaultData)
            val settingsData = ApiData.getInstance().getSettingsData(context)

            var regularPrice = ShopUtils.formatPrice(
                priceData.first,
                settingsData,
                AMSViewUtils.asHtmlString2(defaultData.currency_symbol)
            )

            var salePrice = ShopUtils.formatPrice(
                priceData.second,
                settingsData,
                AMSViewUtils.asHtmlString2(defaultData.currency_symbol)
            )


            // An empty formatted price becomes "0.0", so every branch below has text to show.
            if (regularPrice.isEmpty()) {
                regularPrice = "0.0"
            }

            if (salePrice.isEmpty()) {
                salePrice = "0.0"
            }

            // Removes the currency symbol from the unformatted regular price and parses the rest
            // as a number; for example, a remainder of "20.00" gives 20.0, and text that cannot be
            // parsed gives 0.0, which turns off the struck-through branch.
            val f = ShopUtils.getPriceDisplay(
                item.value!!, defaultData
            ).first.replace(AMSViewUtils.asHtmlString2(defaultData.currency_symbol), "").toFloatOrNull() ?: 0.0f

            val isDarkMode = ThemeColors.isDarkMode()
            // Muted grey for a struck-through regular price, darker in dark mode; dynamicColor2 is
            // plain white or black text.
            val dynamicColor = if (isDarkMode) "#525252" else "#a1a1a1"
            var dynamicColor2 = if (isDarkMode) {
                "#FFFFFF"
            } else {
                "#000000"
            }
            // For example, an item on sale with regular "20.00", sale "15.00" and f = 20.0 shows a
            // grey struck-through 20.00 followed by 15.00. When the item is not on sale or f is 0,
            // the formatted sale price is shown alone.
            val htmlText = when {
                (salePrice.isNotEmpty() && item.onSale && f != 0.0f) ->
                    "<s><font color='$dynamicColor'>$regularPrice</font></s> <font color='$dynamicColor2'>$salePrice</font>"

                (salePrice.isNotEmpty()) -> "<font color='$dynamicColor2'>$salePrice</font>"
                else -> "<font color='$dynamicColor2'>$regularPrice</font>"
            }

            val spanned: Spanned =
                Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)

            holder.priceText.text = spanned
       }

    }
}
