package product.adapter

import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemPopularBlogBinding

/** A card of the popular or sticky blog row. */
class PopularBlogViewHolder(val binding: LayoutItemPopularBlogBinding) : RecyclerView.ViewHolder(binding.root)
