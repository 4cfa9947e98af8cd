/*
 * Writes the product screen's review label as the given text followed by index in parentheses.
 * kind is ignored, because every value takes the same branch.
 */
package androidx.room

import app.obrilix.android.databinding.FragmentProductDetailsBinding
import app.ui.ProductDetailsFragment

class ReviewCountLabelSetter(val target: Any?, val index: Int, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                value as String
                val binding = (target as ProductDetailsFragment).getBinding() as FragmentProductDetailsBinding
                val builder = StringBuilder()
                // For value "Reviews" and index 12, the label reads "Reviews (12)".
                val reviewText = builder.append(value).append(" (").append(index).append(")").toString()
                binding.tvCustomerReviews.text = reviewText
                return Unit
            }
        }
    }
}
