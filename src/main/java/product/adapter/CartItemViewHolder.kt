/*
 * Holds the views of one cart row, looked up once by id when the holder is created, so binding
 * code reuses them without repeated findViewById calls.
 */
package product.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R

class CartItemViewHolder(view: View):RecyclerView.ViewHolder(view) {
     val productImage: ImageView = itemView.findViewById(R.id.product_image)
     val nameText: TextView = itemView.findViewById(R.id.txtItemTitle)
     val priceText: TextView = itemView.findViewById(R.id.txtItemPrice)
     val quantityText: TextView = itemView.findViewById(R.id.txtItemQuantity)
     val totalText: TextView = itemView.findViewById(R.id.price)
     val decrementButton: ImageView = itemView.findViewById(R.id.btnItemDecrement)
     val incrementButton: ImageView = itemView.findViewById(R.id.increament)
     val removeButton: ImageView = itemView.findViewById(R.id.imgRemoveItem)

     val decrementLayer: View = itemView.findViewById(R.id.decrementLayer)
     val incrementLayer: View = itemView.findViewById(R.id.incrementLayer)
     val removeLayer: View = itemView.findViewById(R.id.removeLayer)

     /**
      * The layout must declare clButtons as a RelativeLayout, or the typed lookup throws
      * ClassCastException when the holder is built.
      */
     val actionsLayout: RelativeLayout=itemView.findViewById(R.id.clButtons)
}
