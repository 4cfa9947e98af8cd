/*
 * Wraps one delayed font step for a CheckoutFieldEditorFragment so it can be posted as a Runnable,
 * and run picks the step from kind.
 */
package app.ui

import android.util.Log
import com.google.android.material.textfield.TextInputLayout

// kind selects which delayed font step runs: 0..5 plain layout font, 6 and above the aggressive pass
class FontApplyRunnable(private val kind: Int, private val textInputLayout: TextInputLayout?, private val fontHelper:CheckoutFieldEditorFragment) : Runnable {
    override fun run() {
        when (kind) {
            // These kinds need a non-null layout and throw on null, while the aggressive pass
            // accepts null.
            0, 1, 2, 3, 4, 5 -> fontHelper.applyInputLayoutFont(textInputLayout!!)
            6 -> {
                Log.d("FontDebug", "=== Post-delay aggressive font application ===")
                fontHelper.applyFontAggressively(textInputLayout)
            }
            else -> {
                // Kind 7 or any other value, including negatives, reaches this branch.
                Log.d("FontDebug", "=== 1000ms delay aggressive font application ===")
                fontHelper.applyFontAggressively(textInputLayout)
            }
        }
    }
}
