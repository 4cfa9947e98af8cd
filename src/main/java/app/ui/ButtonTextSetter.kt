/*
 * Sets a button's text from a value that must be a String; any other type throws
 * ClassCastException.
 */
package app.ui

import android.widget.Button

class ButtonTextSetter(private val button: Button, private val variant: Int) : (Any) -> Unit {
    override fun invoke(it: Any) {
        it as String
        button.text = it
    }
}
