package product.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obvomex.baselibrary.button.AMSButtonComposeView

/**
 * Resolves all of the order row's views once, when the holder is created, so binding never repeats
 * a findViewById lookup.
 */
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
     * Each id must exist in the inflated row layout and refer to the view type requested here,
     * because the fields are non-null.
     */
    init {
        val tvOrderTitle = itemView.findViewById<TextView>(2131363144)
        this.titleView = tvOrderTitle
        val tvOrderTime = itemView.findViewById<TextView>(2131363139)
        this.subtitleView = tvOrderTime
        val tvOrderPrice = itemView.findViewById<TextView>(2131363145)
        this.priceView = tvOrderPrice
        val tvOrderStatus = itemView.findViewById<TextView>(2131363146)
        this.statusView = tvOrderStatus
        val orderItemsRecycler = itemView.findViewById<RecyclerView>(2131362797)
        this.recycler = orderItemsRecycler
        val orderContainer = itemView.findViewById<ConstraintLayout>(2131362041)
        this.container = orderContainer
        val btn_order = itemView.findViewById<AMSButtonComposeView>(2131361970)
        this.buttonView = btn_order
        val tvOrderDivider = itemView.findViewById<android.view.View>(2131363311)
        this.divider = tvOrderDivider
    }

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
