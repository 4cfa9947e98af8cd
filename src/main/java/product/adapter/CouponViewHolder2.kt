/*
 * Holds the coupon card's views, looked up once when the holder is created so each bind reuses
 * them. Every id must exist in the inflated coupon layout.
 */
package product.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R

class CouponViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val arrowIcon: ImageView = itemView.findViewById(R.id.arrowIcon)
    val deleteIcon: ImageView = itemView.findViewById(R.id.deleteIcon)
    val codeText: TextView = itemView.findViewById(R.id.codeText)
    val freeShippingLabel: TextView = itemView.findViewById(R.id.freeShippingLabel)
    val cardLayout: RelativeLayout = itemView.findViewById(R.id.cardLayout)
}
