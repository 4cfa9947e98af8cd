package product.adapter

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemProductCategoriesBinding

/**
 * A product category tile; the adapter sizes it from the screen width and the style's columns.
 */
class ProductCategoryViewHolder(val binding: LayoutItemProductCategoriesBinding, val columns: Int) :
    RecyclerView.ViewHolder(binding.root) {

    /** The screen width in px, which the tiles of a row share. */
    val width: Int = binding.root.resources.displayMetrics.widthPixels

    companion object {
        fun dpToPx(context: Context, dp: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

        /** The room a label of base sp takes under a tile image of height r, in px. */
        fun scaleOffset(base: Float, r: Float, context: Context): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, base, context.resources.displayMetrics)
    }
}
