/*
 * Renders each item through the base ArrayAdapter, then gives the preview text view the app's
 * current paragraph typeface when dynamic fonts are enabled.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.obrilix.android.R
import com.obvomex.baselibrary.utils.AMSFontUtils

internal class FontArrayAdapter(
    context: Context,
    resource: Int,
    list: List<Any>
) : ArrayAdapter<Any>(context, resource, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // The resource layout must contain textViewFontPreview, or this lookup gives null and
        // setTypeface fails once a typeface applies.
        val textView = view.findViewById<TextView>(R.id.textViewFontPreview)
        val fontUtils = AMSFontUtils
        if (fontUtils.hasDynamicFonts && fontUtils.currentParagraphTypeface != null) {
            textView.setTypeface(fontUtils.currentParagraphTypeface!!)
        }
        return view
    }
}
