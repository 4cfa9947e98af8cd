/*
 * Writes text it receives into an OrderViewHolder: kind 0 fills the subtitle view, and any other
 * kind fills the status view with its first character capitalised.
 */
package product.adapter

internal class TextUpdater2(
    private val holder: OrderViewHolder,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            0 -> holder.subtitleView.text = text
            else -> holder.statusView.text = text.replaceFirstChar { it.uppercase() }
        }
    }
}
