/*
 * Writes a received string into the holder's title for modes 0 and 1, and into its subtitle for
 * any other mode.
 */
package product.adapter

class TextUpdater(
    val holder: ProductViewHolder,
    val mode: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (mode) {
            0 -> holder.titleText.text = text
            1 -> holder.titleText.text = text
            else -> holder.subtitleText.text = text
        }
    }
}
