// Stand-in for the vendor UI library (com.obvomex.baselibrary): rows of related products; a tap hands
// the product and its position to the screen.
package com.obvomex.baselibrary.custompost

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class AMSRelatedProductAdapter(
    private val context: Context,
    private val grid: Boolean,
    private val fragment: Fragment,
    private val items: ArrayList<AMSPostListValue>,
    private val onItemClick: (AMSPostListValue?, Int) -> Unit
) : RecyclerView.Adapter<ProductRow>() {
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductRow(ProductRow.view(parent))
    override fun onBindViewHolder(holder: ProductRow, position: Int) {
        holder.bind(items[position])
        holder.itemView.setOnClickListener { onItemClick(items[position], position) }
    }
}
