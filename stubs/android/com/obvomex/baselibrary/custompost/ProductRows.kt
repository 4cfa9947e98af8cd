// Stand-in for the vendor UI library (com.obvomex.baselibrary): the row the stand-in product adapters
// draw (product name and price) and its holder.
package com.obvomex.baselibrary.custompost

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class ProductRow(val textView: TextView) : RecyclerView.ViewHolder(textView) {
    fun bind(item: AMSPostListValue?) {
        textView.text = listOfNotNull(item?.itemTitle, item?.salePrice?.takeIf { it.isNotEmpty() } ?: item?.price).joinToString("\n")
    }

    companion object {
        fun view(parent: ViewGroup) = TextView(parent.context).apply {
            setPadding(24, 24, 24, 24)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
