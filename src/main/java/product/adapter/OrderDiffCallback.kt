/*
 * Lets DiffUtil match orders by id, and treat a matched pair as unchanged only when both responses
 * are equal under ==.
 */
package product.adapter

import androidx.recyclerview.widget.DiffUtil
import app.obrilix.android.network.models.order.CreateOrderResponse

object OrderDiffCallback : DiffUtil.ItemCallback<CreateOrderResponse>() {
    override fun areContentsTheSame(oldItem: CreateOrderResponse, newItem: CreateOrderResponse): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CreateOrderResponse, newItem: CreateOrderResponse): Boolean {
        return oldItem.id == newItem.id
    }
}
