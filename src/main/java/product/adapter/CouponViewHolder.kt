package product.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R

/**
 * Looks up the coupon row's views once per holder so binds reuse them; the id root must be a
 * RelativeLayout in layout_item_coupons, or the assignment fails.
 */
class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val codeText: TextView = view.findViewById(R.id.codeText)
    val amountText: TextView = view.findViewById(R.id.amountText)
    val descriptionText: TextView = view.findViewById(R.id.descriptionText)
    val removeButton: ImageView = view.findViewById(R.id.removeButton)
    val detailText: TextView = view.findViewById(R.id.detailText)
    val rootLayout: RelativeLayout = view.findViewById(R.id.root)
}
