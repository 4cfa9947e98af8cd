// Stand-in for the vendor UI library (com.obvomex.baselibrary): the classic button view of some layouts
// (the app only animates it).
package com.obvomex.baselibrary.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AMSButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
