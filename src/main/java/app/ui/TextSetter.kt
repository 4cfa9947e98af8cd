/*
 * Sets a TextView's text from an HTML string: mode 15 strips it to plain text, and any other mode
 * shows it raw.
 */
package app.ui

import android.text.Html
import android.widget.TextView

class TextSetter(private val tv: TextView, private val modeId: Int) :
    (String) -> Unit {
    override fun invoke(htmlText: String) {
        when (modeId) {
            15 -> tv.setText(
                Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT).toString()
            )
            else -> tv.setText(htmlText)
        }
    }
}
