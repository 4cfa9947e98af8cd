/*
 * Sets the layout's hint to the received string, then posts a TextInputClearTask to the layout's
 * queue to run later on the UI thread; mode only decides whether that task gets 0 or 1.
 */
package app.ui

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class HintUpdateCallback(
    val mode: Int,
    val input: TextInputEditText,
    val layout: TextInputLayout,
    val fragment: AdditionalFieldFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (mode) {
            0 -> {
                layout.hint = it
                layout.post(TextInputClearTask(0, input, layout, fragment))
            }
            else -> {
                layout.hint = it
                layout.post(TextInputClearTask(1, input, layout, fragment))
            }
        }
    }

}
