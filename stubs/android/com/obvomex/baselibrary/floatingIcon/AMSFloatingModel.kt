// Stand-in for the vendor UI library (com.obvomex.baselibrary): look of an AMSFloatingView.
package com.obvomex.baselibrary.floatingIcon

import com.obvomex.baselibrary.model.AMSColorModel

class AMSFloatingModel {
    var viewBackgroundColor: AMSColorModel? = null
        private set

    fun setViewBackgroundColor(m: AMSColorModel) { viewBackgroundColor = m }
}
