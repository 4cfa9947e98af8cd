package product.adapter

import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemBlogCategoriesColumns1Binding

/** A blog category row of the one-column list. */
class BlogCategoriesViewHolder(val binding: LayoutItemBlogCategoriesColumns1Binding) : RecyclerView.ViewHolder(binding.root)
