// Stand-in for the vendor UI library (com.obvomex.baselibrary): the older page list view; only its type
// is used (by unused bindings).
package com.obvomex.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AMSCustomPageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
