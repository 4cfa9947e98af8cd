// Stand-in for the vendor UI library (com.obvomex.baselibrary): product rows; a tap (routed through the
// app's click dispatcher to onProductItemClick) opens the product via the listener.
package com.obvomex.baselibrary.custompost

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AMSProductListAdapter(
    private val items: List<AMSPostListValue>,
    private val listener: AMSProductListener?
) : RecyclerView.Adapter<AMSProductListAdapter.CustomViewHolder>() {

    inner class CustomViewHolder(view: TextView) : ProductRow(view) {
        val adapter get() = this@AMSProductListAdapter
    }

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CustomViewHolder(ProductRow.view(parent))
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        holder.bind(items[position])
        holder.itemView.setOnClickListener { onProductItemClick(holder, it) }
    }

    companion object {
        @JvmStatic
        fun onProductItemClick(holder: CustomViewHolder, v: View) {
            val position = holder.bindingAdapterPosition
            holder.adapter.items.getOrNull(position)?.let { holder.adapter.listener?.openProductDetails(it) }
        }
    }
}
