/*
 * Styles the rows of an ArrayAdapter built on option_spinner_item: each row's option_item TextView
 * takes its text and tint colors from a CheckoutFieldEditorFragment and, when dynamic fonts are
 * on, the current paragraph typeface. The variant fixed at construction decides whether a solid
 * background is added. Only getView is overridden, so dropdown rows go through ArrayAdapter's own
 * getDropDownView.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import app.obrilix.android.R
import com.obvomex.baselibrary.utils.AMSFontUtils

class ThemedOptionAdapter : ArrayAdapter<Any?> {
    /**
     * Selects the getView branch: 0, 1 and 2 have their own branches, and every other value falls
     * through to else, which styles rows the same way as 0.
     */
    val variant: Int
    val theme: CheckoutFieldEditorFragment

    constructor(
        options: ArrayList<Any?>,
        theme: CheckoutFieldEditorFragment,
        context: Context,
        variant: Int
    ) : super(context, R.layout.option_spinner_item, options) {
        this.variant = variant
        this.theme = theme
    }

    /**
     * Accepts any List and always sets variant 1, so rows get a solid background as well as the
     * tint.
     */
    constructor(
        theme: CheckoutFieldEditorFragment,
        context: Context,
        options: List<Any?>
    ) : super(context, R.layout.option_spinner_item, options) {
        this.variant = 1
        this.theme = theme
    }

    /**
     * super.getView inflates or reuses the row and fills in the item's text; the layout must
     * contain option_item, or the TextView calls after the lookup fail.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (variant) {
            0 -> {
                val view = super.getView(position, convertView, parent)
                val text = view.findViewById<TextView>(R.id.option_item)
                text.setTextColor(theme.primaryColor.toArgb())
                text.backgroundTintList =
                    ColorStateList.valueOf(theme.profileBoxColor.toArgb())
                // The typeface is applied only when dynamic fonts are enabled and one is loaded;
                // otherwise the row keeps the layout's typeface.
                if (AMSFontUtils.hasDynamicFonts && AMSFontUtils.currentParagraphTypeface != null) {
                    val paragraphTypeface: Typeface = AMSFontUtils.currentParagraphTypeface!!
                    text.typeface = paragraphTypeface
                }
                return view
            }
            1 -> {
                val view = super.getView(position, convertView, parent)
                val text = view.findViewById<TextView>(R.id.option_item)
                text.setTextColor(theme.primaryColor.toArgb())
                // Variants 1 and 2 add a solid background in the box color on top of the tint; in
                // variant 2 the two calls come in the opposite order.
                text.setBackgroundColor(theme.profileBoxColor.toArgb())
                text.backgroundTintList =
                    ColorStateList.valueOf(theme.profileBoxColor.toArgb())
                if (AMSFontUtils.hasDynamicFonts && AMSFontUtils.currentParagraphTypeface != null) {
                    val paragraphTypeface: Typeface = AMSFontUtils.currentParagraphTypeface!!
                    text.typeface = paragraphTypeface
                }
                return view
            }
            2 -> {
                val view = super.getView(position, convertView, parent)
                val text = view.findViewById<TextView>(R.id.option_item)
                text.setTextColor(theme.primaryColor.toArgb())
                text.backgroundTintList =
                    ColorStateList.valueOf(theme.profileBoxColor.toArgb())
                text.setBackgroundColor(theme.profileBoxColor.toArgb())
                if (AMSFontUtils.hasDynamicFonts && AMSFontUtils.currentParagraphTypeface != null) {
                    val paragraphTypeface: Typeface = AMSFontUtils.currentParagraphTypeface!!
                    text.typeface = paragraphTypeface
                }
                return view
            }
            else -> {
                val view = super.getView(position, convertView, parent)
                val text = view.findViewById<TextView>(R.id.option_item)
                text.setTextColor(theme.primaryColor.toArgb())
                text.backgroundTintList =
                    ColorStateList.valueOf(theme.profileBoxColor.toArgb())
                if (AMSFontUtils.hasDynamicFonts && AMSFontUtils.currentParagraphTypeface != null) {
                    val paragraphTypeface: Typeface = AMSFontUtils.currentParagraphTypeface!!
                    text.typeface = paragraphTypeface
                }
                return view
            }
        }
    }
}
