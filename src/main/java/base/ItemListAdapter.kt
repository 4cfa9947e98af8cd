/*
 * Shows any list in a RecyclerView with one row layout, leaving all view filling to the onBind
 * callback, which gets the position, item, whole list and row view.
 */
package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ItemListAdapter(
    val layoutId: Int,
    var dataSet: List<Any>,
    val recyclingDisabled: Boolean,
    val onBind: (Int, Any, List<Any>, View) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateDataSet(newList: List<Any>) {
        dataSet = newList
        // This call makes the RecyclerView rebind every row against the new list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).run {
            // Once a holder is marked non-recyclable, its view is not reused for another item.
            if (recyclingDisabled)
                setIsRecyclable(false)
            onBind(position, dataSet[position], dataSet, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
            .apply {
                return ItemViewHolder(this)
            }
    }
}
