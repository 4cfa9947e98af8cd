// Stand-in for the vendor UI library (com.obvomex.baselibrary): a container painted with a colour model
// (solid, linear or radial), as a plain background or as a button-shaped one.
package com.obvomex.baselibrary.composeview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.drawableOf

class AmsComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun createBackgroundColor(m: AMSColorModel) { background = drawableOf(m) }

    /** Background with the corners of the store's button shape. */
    fun createBackgroundButton(m: AMSColorModel) {
        background = drawableOf(m, AMSIconUtils.buttonCornerDp() * resources.displayMetrics.density)
    }
}
