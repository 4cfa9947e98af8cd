// Stand-in for the vendor UI library (com.obvomex.baselibrary): the store-styled button (button colours,
// shape, font and text size of AMSColorUtils/AMSIconUtils) showing a text; taps go to its click listener.
package com.obvomex.baselibrary.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.drawableOf
import com.obvomex.baselibrary.utils.firstColor

class AMSButtonComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val txtButton = TextView(context)

    var text: CharSequence
        get() = txtButton.text
        set(value) { txtButton.text = value }

    init {
        txtButton.gravity = Gravity.CENTER
        val pad = (12 * resources.displayMetrics.density).toInt()
        txtButton.setPadding(pad, pad, pad, pad)
        addView(txtButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isClickable = true
    }

    fun createButtonView(value: AMSButtonComposeValue) {
        txtButton.text = value.buttonText
        txtButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, AMSColorUtils.buttonTextSize)
        txtButton.setTextColor(firstColor(AMSColorUtils.buttonCustomTextColor, AMSThemeColorUtils.getDefaultBackgroundColor()).toArgb())
        if (AMSColorUtils.buttonTextFont != 0) {
            runCatching { ResourcesCompat.getFont(context, AMSColorUtils.buttonTextFont) }.getOrNull()?.let { txtButton.typeface = it }
        }
        val back = AMSThemeColorUtils.getButtonBackColor(AMSColorUtils.getButtonBackgroundColor())
        background = drawableOf(back, AMSIconUtils.buttonCornerDp() * resources.displayMetrics.density)
    }
}
