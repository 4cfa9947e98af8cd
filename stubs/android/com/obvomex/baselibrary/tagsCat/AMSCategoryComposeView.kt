// Stand-in for the vendor UI library (com.obvomex.baselibrary): the older category view; only its type
// is used (by an unused binding).
package com.obvomex.baselibrary.tagsCat

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AMSCategoryComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
