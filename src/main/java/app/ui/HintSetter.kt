/*
 * Puts each received string into the EditText as its hint.
 */
package app.ui

import android.widget.EditText

class HintSetter(val editText: EditText, val type: Int) : Function1<String, Unit> {
    public final override fun invoke(p1: String) {
        this.editText.setHint(p1)
    }
}
