/*
 * Holds the suggestion text, close icon and leading icon, looked up once by id from the row view,
 * so binding skips repeated lookups.
 */
package product.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R

class SearchSuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById(R.id.suggestion_text)
    val closeImage: ImageView = view.findViewById(R.id.suggestion_close_image)
    val leftImage: ImageView = view.findViewById(R.id.suggestion_left_image)
}
