package product.adapter

import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemBlogBannerBinding

/** A blog banner card. */
class BlogBannerViewHolder(val binding: LayoutItemBlogBannerBinding) : RecyclerView.ViewHolder(binding.root)
