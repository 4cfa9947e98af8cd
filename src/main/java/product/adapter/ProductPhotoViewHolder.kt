package product.adapter

import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemProductDetailPhotoBinding

/** One photo of the product detail pager. */
class ProductPhotoViewHolder(val binding: LayoutItemProductDetailPhotoBinding) : RecyclerView.ViewHolder(binding.root)
