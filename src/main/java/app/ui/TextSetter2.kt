/*
 * A callback that writes each received string into the wrapped TextView.
 */
package app.ui

import android.widget.TextView

/**
 * Like any TextView update, invoke must run on the main thread.
 */
class TextSetter2(private val textView: TextView, private val kind: Int) : (String) -> Unit {
    override fun invoke(string: String) {
        // Every kind, including values not listed, performs the same assignment, so kind has no
        // effect on the result.
        when (kind) {
            0 -> {
                textView.text = string
            }

            1 -> {
                textView.text = string
            }

            2 -> {
                textView.text = string
            }

            3 -> {
                textView.text = string
            }

            4 -> {
                textView.text = string
            }

            5 -> {
                textView.text = string
            }

            6 -> {
                textView.text = string
            }

            7 -> {
                textView.text = string
            }

            8 -> {
                textView.text = string
            }

            else -> {
                textView.text = string
            }
        }
    }
}
