// Stand-in for the vendor UI library (com.obvomex.baselibrary): the home screen's bottom bar container.
package com.obvomex.baselibrary.bottombar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AMSBottomBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
