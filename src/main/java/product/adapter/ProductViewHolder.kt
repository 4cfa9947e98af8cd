package product.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R

/**
 * Holds the views of a product row, found once when the holder is created. TextUpdater writes into
 * titleText and subtitleText. itemView is the view passed in, so each lookup needs the matching id
 * in that layout, and the declared widget type must match or the assignment fails.
 */
class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageCard: CardView = itemView.findViewById(R.id.imageCard)
    val productImage: ImageView = itemView.findViewById(R.id.productImage)
    val titleText: TextView = itemView.findViewById(R.id.titleText)
    val subtitleText: TextView = itemView.findViewById(R.id.subTitleText)
    val priceText: TextView = itemView.findViewById(R.id.priceTextView)
    val badgeCard: CardView = itemView.findViewById(R.id.badgeCard)
    val badgeText: TextView = itemView.findViewById(R.id.badgeTextView)
    val ratingCountText: TextView = itemView.findViewById(R.id.ratingCountTextView)
    val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
    val topSeparator: View = itemView.findViewById(R.id.topSeparator)
    val bottomSeparator: View = itemView.findViewById(R.id.bottomSeparator)
}
