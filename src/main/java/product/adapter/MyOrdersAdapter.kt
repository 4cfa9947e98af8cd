/*
 * Binds a paged list of orders, both store orders and in-app purchase (IAP) orders, into order
 * rows. Each bind colours and fonts the row and takes the id, date, status, price and items from
 * IAP or store fields. It then fills a nested list through an OrderDetailsCallbacks built from
 * those items. The date, status and reorder label get their final text from AMSLanguageUtils
 * callbacks, and a tag holding the order lets late callbacks skip rows recycled for another order.
 * Row taps and reorder taps both report to orderListener.
 */
package product.adapter

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.obrilix.android.R
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.obrilix.android.network.models.order.LineItem
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.ui.ProductOrderResultHandler
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Rows are diffed with OrderDiffCallback; getItem may return null for a position not yet loaded,
 * and that position is left unbound.
 */
class MyOrdersAdapter(private val context: Context, val orderListener: ProductOrderResultHandler) :
    PagingDataAdapter<CreateOrderResponse, OrderViewHolder>(OrderDiffCallback) {
    /**
     * Replaced on every bind, so it refers to the nested adapter of the most recently bound row
     * only.
     */
    lateinit var mAdapter: OrderDetailsCallbacks

    init {
        CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    }

    /**
     * These three theme colours are read once when the adapter is built; later changes in
     * AMSThemeColorUtils do not reach them.
     */
    private val orderPrimaryColor = AMSThemeColorUtils.orderPrimaryColor
    private val orderSecondaryColor = AMSThemeColorUtils.orderSecondaryColor
    private val orderSecondary2Color = AMSThemeColorUtils.orderSecondary2Color

    companion object {
        /**
         * Tries each pattern in turn, reading the input as UTC, and formats the first successful
         * parse as day, full month name and year in the device locale. A failed parse throws and
         * moves on to the next pattern. Because parse(String) need not consume the whole input,
         * the last pattern accepts any text that begins with a year-month-day part. Null or empty
         * input gives an empty string, and input that no pattern accepts comes back unchanged.
         */
        fun formatDate(dateString: String?): String {
            if (dateString.isNullOrEmpty()) return ""
            val formats = listOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"
            )
            for (format in formats) {
                try {
                    val inFormat = SimpleDateFormat(format, Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    // A null parse result also moves on to the next pattern.
                    val date = inFormat.parse(dateString) ?: continue
                    val outFormat = SimpleDateFormat("d MMMM, yyyy", Locale.getDefault())
                    return outFormat.format(date)
                } catch (e: Exception) {
                }
            }
            return dateString // return original if all parsing fails
        }
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val mContext = context
        val currentOrder = getItem(position)

        currentOrder?.let { order ->
            val isIapOrder = order.is_iap_order == true

            // Colours are set on every bind because holders are recycled and an earlier order may
            // have changed them, as the pending status colour below does.
            holder.titleView.setTextColor(orderPrimaryColor.toArgb())
            holder.subtitleView.setTextColor(orderSecondary2Color.toArgb())
            holder.priceView.setTextColor(orderPrimaryColor.toArgb())
            holder.statusView.setTextColor(orderSecondaryColor.toArgb())
            holder.divider.setBackgroundColor(AMSThemeColorUtils.defaultSepColor.toArgb())
            if (ThemeColors.isDarkMode()) {
                holder.container.setBackgroundResource(R.drawable.background_shadow_color)
            } else {
                holder.container.setBackgroundResource(R.drawable.background_shadow)
            }

            // An IAP order shows its store-side order id when present; otherwise the order id is
            // used, and both are prefixed with #.
            holder.titleView.text = if (isIapOrder && !order.iap_order_id.isNullOrEmpty()) {
                "#${order.iap_order_id}"
            } else {
                "#${order.id}"
            }

            // A typeface is replaced only when dynamic fonts are on and that typeface is loaded;
            // otherwise the row keeps the typeface it already had.
            if (AMSFontUtils.hasDynamicFonts) {
                if (AMSFontUtils.currentHeadingTypeface != null) {
                    holder.titleView.typeface = AMSFontUtils.currentHeadingTypeface!!
                    holder.priceView.typeface = AMSFontUtils.currentHeadingTypeface!!
                }
                if (AMSFontUtils.currentParagraphTypeface != null) {
                    holder.subtitleView.typeface = AMSFontUtils.currentParagraphTypeface!!
                    holder.statusView.typeface = AMSFontUtils.currentParagraphTypeface!!
                }
            }

            // Date formatting
            val dateStr = if (isIapOrder) {
                order.iap_created_at
            } else {
                order.date_created
            }

            // The tag records which order this view currently shows. The language callback writes
            // only while the tag is still this same order, so a late result for a recycled row is
            // dropped.
            holder.subtitleView.tag = order
            try {
                // The date is formatted twice. formatDate gives immediate text, and the ShopUtils
                // result in the site's converted PHP date format replaces it when the translation
                // callback arrives. An exception from either step skips the rest of this block and
                // only prints a marker.
                val date = ShopUtils.formatDate(
                    dateStr,
                    ShopUtils.convertPhpDateFormat(
                        ApiData.getInstance().getDefaultData(mContext).date_format
                    )
                )
                holder.subtitleView.text = formatDate(dateStr)
                AMSLanguageUtils.downloadLanguageModel(date) {
                    if (holder.subtitleView.tag === order) holder.subtitleView.text = it
                }
            } catch (e: Exception) {
                print("-------Date Exception in MyOrdersAdapter--------")
            }

            // Status formatting
            val statusStr = if (isIapOrder) {
                order.verification_status
            } else {
                order.status
            }

            // The comparison is case-sensitive. Any status other than exactly "completed", null
            // included, replaces the secondary colour set above with the pending colour. The reset
            // at the top of the bind keeps a recycled completed row from inheriting it.
            if ("completed" != statusStr) {
                holder.statusView.setTextColor(mContext.getColor(R.color.pending_color))            }
            holder.statusView.tag = order
            // A null or empty status clears the text at once instead of waiting for a callback, so
            // a recycled row does not keep the old status.
            if (!statusStr.isNullOrEmpty()) {
                AMSLanguageUtils.downloadLanguageModel(statusStr) {
                    if (holder.statusView.tag === order) holder.statusView.text = it
                }
            } else {
                holder.statusView.text = ""
            }

            // An IAP order shows its price string as it is. Otherwise a total that parses as a
            // number is normalised to plain decimal, so 1.5E+3 becomes 1500, and is formatted with
            // the settings and currency symbol. A non-numeric total is shown unchanged and a null
            // one as empty. Either way the text is rendered as HTML.
            if (isIapOrder && !order.iap_product_price.isNullOrEmpty()) {
                holder.priceView.text = order.iap_product_price
            } else {
                val data = ApiData.getInstance().getSettingsData(mContext)
                val text = order.total?.toBigDecimalOrNull()?.toPlainString()?.let { ShopUtils.formatPrice(it,data,order.currency_symbol?:"") } ?:order.total.orEmpty()
                holder.priceView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            }

            // An IAP order gets a single line item built from its product id, title and price for
            // the nested list; a store order with null items gets an empty list.
            val content = if (isIapOrder) {
                arrayListOf(
                    LineItem(
                        order.iap_product_id.orEmpty(), 0, 1,
                        order.product_title.orEmpty(),
                        order.iap_product_price.orEmpty(),
                        order.iap_product_price.orEmpty()
                    )
                )
            } else {
                order.line_items ?: arrayListOf()
            }

            // The line-item rows colour and set their own fonts; a product tap in the list opens
            // nothing (the row itself opens the order).
            mAdapter =
                OrderDetailsCallbacks(
                    content,
                    context,
                    order.currency_symbol ?: "",
                    false,
                    if (isIapOrder) order else null
                ) { productId: String -> productId }

            // The nested list gets a fresh layout manager and adapter on each bind, so it shows
            // only this order's items.
            holder.recycler.visibility = View.VISIBLE

            holder.recycler.layoutManager = LinearLayoutManager(holder.recycler.context)
            holder.recycler.adapter = mAdapter

            // A row tap reports false as the second argument. For an IAP order, it sends a copy
            // whose line_items is emptied.
            holder.container.setOnClickListener {
                val item = if (isIapOrder) {
                    order.copy(line_items = arrayListOf())
                } else {
                    order
                }
                orderListener(item, false, isIapOrder)
            }

            // Every row translates the same string resource, so this callback writes without a tag
            // check.
            AMSLanguageUtils.downloadLanguageStaticModel(holder.buttonView.resources.getString(R.string.reorder)) {
                holder.buttonView.text = it
            }
            // The reorder button reports the unmodified order, with true as the second argument.
            holder.buttonView.setOnClickListener {
                orderListener(order, true, isIapOrder)
            }

            //no Reorder for IAP order
            if (isIapOrder) {
                holder.buttonView.visibility=View.GONE
            } else {
                // Only a store order whose status lowercases to "pending" shows the reorder
                // button; every other status, null included, hides it.
                if (order.status?.lowercase() == "pending") {
                    holder.buttonView.visibility=View.VISIBLE
                }
                else if (order.status?.lowercase() == "processing") {
                    holder.buttonView.visibility=View.GONE
                }
                else if (order.status?.lowercase() == "on-hold") {
                    holder.buttonView.visibility=View.GONE
                }
                else if (order.status?.lowercase() == "completed") {
                    holder.buttonView.visibility=View.GONE
                }
                else if (order.status?.lowercase() == "cancelled") {
                    holder.buttonView.visibility=View.GONE
                }
                else if (order.status?.lowercase() == "refunded") {
                    holder.buttonView.visibility=View.GONE
                }
                else if (order.status?.lowercase() == "failed") {
                    holder.buttonView.visibility=View.GONE
                }
                else if (order.status?.lowercase() == "trash") {
                    holder.buttonView.visibility=View.GONE
                }
                else {
                    holder.buttonView.visibility=View.GONE
                }
            }


        }
    }

    /**
     * Rows are inflated from row_order_details and wrapped in OrderViewHolder, which supplies the
     * views bound above.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_order_details, parent, false)
        return OrderViewHolder(view)
    }
}
