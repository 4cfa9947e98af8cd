// Stand-in for the vendor UI library (com.obvomex.baselibrary): the older store picker; its tap entry
// point (called by the app's click dispatcher) reports the store the tapped row holds in its tag.
package com.obvomex.baselibrary.mergeapp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obvomex.baselibrary.model.AMSMergeAppModel
import com.obvomex.baselibrary.standin.StandInColumn

class AMSMergeAppView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    var listener: AMSMergeAppListener? = null

    companion object {
        @JvmStatic
        fun onMergeAppClick(v: AMSMergeAppView, view: View) {
            (view.tag as? AMSMergeAppModel)?.let { v.listener?.onItemClick(it) }
        }
    }
}
