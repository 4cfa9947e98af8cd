package product.adapter

import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemPageBinding

/** A row of the dashboard's page list. */
class PageViewHolder(val binding: LayoutItemPageBinding) : RecyclerView.ViewHolder(binding.root)
