/*
 * Writes incoming text into a TextInputEditText and then forwards the same text to a
 * CheckoutFieldInputListener. Both variant branches run the same two steps in the same order.
 */
package app.ui

import com.google.android.material.textfield.TextInputEditText

internal class TextInputBinder(private val editText: TextInputEditText,private val onChange: CheckoutFieldInputListener, private val variant: Int): (String) -> Unit {
    override fun invoke(text: String) {
        when (variant) {
            0 -> {
                editText.setText(text)
                onChange.invoke(text)
            }
            else -> {
                editText.setText(text)
                onChange.invoke(text)
            }
        }
    }
}
