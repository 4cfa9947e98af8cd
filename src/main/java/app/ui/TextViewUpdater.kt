/*
 * Sets the TextView's text to the result, then posts a TextViewClearTask with the same index, view
 * and fragment to run later on the view's message queue.
 */
package app.ui

import android.widget.TextView

class TextViewUpdater(
    val index: Int,
    val textView: TextView,
    val callback: AdditionalFieldFragment
): (String) -> Unit {
    override fun invoke(result: String) {
        if (index == 0) {
            textView.text = result
            textView.post(TextViewClearTask(0, textView, callback))
        } else {
            textView.text = result
            textView.post(TextViewClearTask(1, textView, callback))
        }
    }
}
