/*
 * Shows the coupons applied to the cart, one row each, with the code, a localized discount label
 * plus the formatted amount, and a coloured "Code:" line. The caller must set coupons, listener
 * and context before the adapter is used. getItemCount and every bind read these lateinit fields,
 * and an unset one throws. The "Code" label is translated asynchronously and replaces the line
 * only when the result is non-empty. Tapping remove passes the coupon code and the bound position
 * to listener; colours come from AMSThemeColorUtils on every bind.
 */
package product.adapter

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.cart.CouponsAppliedProduct
import app.obrilix.android.network.models.defaultData.DefaultData
import app.theme.ShopUtils
import app.ui.CartCouponListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

class CouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var coupons: ArrayList<CouponsAppliedProduct.CouponProperties>
    lateinit var listener: CartCouponListener
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_item_coupons, parent, false)
        return CouponViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CouponViewHolder
        val couponObj = coupons[position]
        // The settings data is dereferenced with !! below, so a null value from ApiData makes the
        // bind throw.
        val settings = ApiData.getInstance().getSettingsData(context)
        val defaultData: DefaultData = ApiData.getInstance().getDefaultData(context)
        val couponText = couponObj.code
        viewHolder.codeText.text = couponText
        // For example, the localized string resource, then ": ", then the amount formatted with
        // the settings and currency symbol.
        val totalStr =
            context.resources.getString(R.string.coupon_discount) + ": " + ShopUtils.formatPrice(
                couponObj.amount, settings!!, AMSViewUtils.asHtmlString2(defaultData.currency_symbol)
            )

        viewHolder.amountText.text = totalStr
        // Shows the untranslated label straight away, so the row has text before the translation
        // callback returns.
        val spanned = Html.fromHtml(
            "<font color=#e4e4e4>Code:</font> <font color=#58d16c>${couponObj.code}</font>",
            Html.FROM_HTML_MODE_COMPACT
        )
        viewHolder.descriptionText.text = spanned
        // The translated label keeps the same colours and code as the untranslated line, and it is
        // posted to the view so the text is set on that view's thread.
        AMSLanguageUtils.downloadLanguageStaticModel("Code") { translatedText ->
            if (translatedText.isNotEmpty()) {
                val translatedHTML: Spanned = Html.fromHtml(
                    "<font color=#e4e4e4>$translatedText:</font> <font color=#58d16c>${couponObj.code}</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
                viewHolder.descriptionText.post {
                    viewHolder.descriptionText.text = translatedHTML
                }
            }
        }
        // The position captured at this bind is passed with the code, not one looked up at tap
        // time.
        viewHolder.removeButton.setOnClickListener {
            listener.invoke(couponObj.code, position)
        }
        val titleColor = AMSThemeColorUtils.getCartPrimaryColor().toArgb()
        val subTitleColor = AMSThemeColorUtils.getCartImageArrowColor().toArgb()
        val detailColor = AMSThemeColorUtils.getOrderSecondaryColor().toArgb()
        val backgroundColor = AMSThemeColorUtils.getCartTileBackColor().toArgb()
        viewHolder.codeText.setTextColor(titleColor)
        viewHolder.amountText.setTextColor(titleColor)
        viewHolder.detailText.setTextColor(detailColor)
        viewHolder.removeButton.setColorFilter(subTitleColor)
        viewHolder.rootLayout.setBackgroundColor(backgroundColor)

    }

    override fun getItemCount(): Int {
        return coupons.size
    }


}
