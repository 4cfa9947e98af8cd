package product.adapter

import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemBlogCategoriesBinding

/** A blog category tile of the grid. */
class BlogCategoryViewHolder(val binding: LayoutItemBlogCategoriesBinding) : RecyclerView.ViewHolder(binding.root)
