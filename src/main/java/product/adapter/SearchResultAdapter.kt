/*
 * Lists search suggestion strings from itemList, coloured with the search theme colours. Tapping
 * the text or the close icon passes that suggestion to onItemClick.
 */
package product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

/**
 * itemList is a public var; after it is replaced or changed, the adapter must be notified before
 * the list shows the new items.
 */
class SearchResultAdapter(
    var itemList: ArrayList<String>,
    private val context: Context,
    private val query: String,
    private val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<SearchSuggestionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SearchSuggestionViewHolder {
        return SearchSuggestionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_suggestion, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: SearchSuggestionViewHolder, position: Int) {
        val item = itemList[position]
        holder.textView.text = item
        holder.textView.setOnClickListener { onItemClick(item) }
        // The close icon reads itemList at the position captured at bind time. It therefore passes
        // the same string as a text tap unless the list changed after binding.
        holder.closeImage.setOnClickListener {
            onItemClick(itemList[position])
        }

        holder.textView.setTextColor(AMSThemeColorUtils.searchTextColor.toArgb())
        holder.closeImage.setColorFilter(AMSThemeColorUtils.searchCloseImageColor.toArgb())
        holder.leftImage.setColorFilter(AMSThemeColorUtils.searchLeftImageColor.toArgb())
    }

}
