/*
 * Writes a received string into a category row's first label for index 0, or its second label for
 * any other index.
 */
package product.adapter

class LanguageLoadCallback(
    private val holder: ProductCategoryViewHolder,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (index) {
            0 -> {
                holder.binding.tvCategory1.text = text
            }
            else -> {
                holder.binding.tvCategory2.text = text
            }
        }

    }
}
