package adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemPostBinding

// The list rows whose text a translation fills in later, under the names the callbacks use.
typealias CategoryViewHolder = product.adapter.BlogCategoriesViewHolder
typealias CategoryGridViewHolder = product.adapter.BlogCategoryViewHolder
typealias RecentBlogViewHolder = product.adapter.RecentBlogViewHolder

/** A post card of the grid. */
class GridPostViewHolder(val binding: LayoutItemPostBinding) : RecyclerView.ViewHolder(binding.root)

/** One option row of a dropdown. */
class OptionViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
