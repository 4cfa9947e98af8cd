// Stand-in for the vendor UI library (com.obvomex.baselibrary): the container that hosts the home screen's fragments.
package com.obvomex.baselibrary.viewFragment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AMSViewFragment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
