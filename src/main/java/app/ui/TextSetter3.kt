/*
 * Writes each string into the text field first, then hands it to the callback.
 */
package app.ui

import com.google.android.material.textfield.TextInputEditText

class TextSetter3(val editText: TextInputEditText, val callback: (String) -> Unit, val type: Int) : Function1<String, Unit> {
    public final override fun invoke(p1: String) {
        this.editText.setText(p1)
        this.callback.invoke(p1)
    }
}
