/*
 * Holds the views of one order row. Each widget is looked up by id once, when the holder is built.
 * The adapter then reads them through the fields or the get methods, which return the same
 * references.
 */
package product.adapter

import app.obrilix.android.R
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obvomex.baselibrary.button.AMSButtonComposeView

class OrderViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
    @get:JvmName("buttonView") val buttonView: AMSButtonComposeView
    @get:JvmName("container") val container: ConstraintLayout
    @get:JvmName("divider") val divider: android.view.View
    @get:JvmName("priceView") val priceView: TextView
    @get:JvmName("recycler") val recycler: RecyclerView
    @get:JvmName("statusView") val statusView: TextView
    @get:JvmName("subtitleView") val subtitleView: TextView
    @get:JvmName("titleView") val titleView: TextView

    /**
     * Each non-null val must be assigned here exactly once. The lookups search itemView, the row
     * layout passed to the constructor, so they depend on that layout's ids.
     */
    init {
        val tvOrderTitle = itemView.findViewById<TextView>(R.id.tv_order_title)
        this.titleView = tvOrderTitle
        val tvOrderTime = itemView.findViewById<TextView>(R.id.tv_order_time)
        this.subtitleView = tvOrderTime
        val tvOrderPrice = itemView.findViewById<TextView>(R.id.tv_order_price)
        this.priceView = tvOrderPrice
        val tvOrderStatus = itemView.findViewById<TextView>(R.id.tv_order_status)
        this.statusView = tvOrderStatus
        val orderItemsRecycler = itemView.findViewById<RecyclerView>(R.id.rv_order_items)
        this.recycler = orderItemsRecycler
        val orderContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_order_container)
        this.container = orderContainer
        val btn_order = itemView.findViewById<AMSButtonComposeView>(R.id.btn_order)
        this.buttonView = btn_order
        val tvOrderDivider = itemView.findViewById<android.view.View>(R.id.view_order_divider)
        this.divider = tvOrderDivider
    }

    /**
     * These getters return the fields unchanged and do no lookup, so callers see the views
     * captured in init.
     */
    @JvmName(name = "getButtonView")
    fun getButtonView(): AMSButtonComposeView {
        return this.buttonView
    }

    @JvmName(name = "getContainer")
    fun getContainer(): ConstraintLayout {
        return this.container
    }

    @JvmName(name = "getDivider")
    fun getDivider(): android.view.View {
        return this.divider
    }

    @JvmName(name = "getPriceView")
    fun getPriceView(): TextView {
        return this.priceView
    }

    @JvmName(name = "getRecycler")
    fun getRecycler(): RecyclerView {
        return this.recycler
    }

    @JvmName(name = "getStatusView")
    fun getStatusView(): TextView {
        return this.statusView
    }

    @JvmName(name = "getSubtitleView")
    fun getSubtitleView(): TextView {
        return this.subtitleView
    }

    @JvmName(name = "getTitleView")
    fun getTitleView(): TextView {
        return this.titleView
    }
}
