// Stand-in for the vendor UI library (com.obvomex.baselibrary): related products paged in rows; a tap
// hands the product and its position to [onItemClick].
package com.obvomex.baselibrary.custompost

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

class AMSRelatedProductsPagingAdapter(private val onItemClick: (AMSPostListValue?, Int) -> Unit = { _, _ -> }) :
    PagingDataAdapter<AMSPostListValue, ProductRow>(object : DiffUtil.ItemCallback<AMSPostListValue>() {
        override fun areItemsTheSame(oldItem: AMSPostListValue, newItem: AMSPostListValue) = oldItem.itemId == newItem.itemId
        override fun areContentsTheSame(oldItem: AMSPostListValue, newItem: AMSPostListValue) = oldItem === newItem
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductRow(ProductRow.view(parent))
    override fun onBindViewHolder(holder: ProductRow, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener { onItemClick(item, position) }
    }
}
