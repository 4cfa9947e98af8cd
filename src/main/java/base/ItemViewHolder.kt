package base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Row holder of ItemListAdapter; rows are bound through the adapter's onBind. */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
