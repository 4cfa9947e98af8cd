// Stand-in for the vendor UI library (com.obvomex.baselibrary): the older settings view; only its type
// is used (by an unused binding).
package com.obvomex.baselibrary.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AMSSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
