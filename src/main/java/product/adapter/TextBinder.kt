/*
 * Writes a string into a cart row: kinds 0 and 1 set the name text, and any other kind sets the
 * total text.
 */
package product.adapter

class TextBinder (private val holder: CartItemViewHolder, private val kind: Int) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when(kind){
            0->{
                holder.nameText.text = text
            }
            1->{
                holder.nameText.text = text
            }
            else -> {
                holder.totalText.text = text
            }
        }
    }
}
