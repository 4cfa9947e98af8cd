// Stand-in for the vendor UI library (com.obvomex.baselibrary): look of a page list ("1" list, "2" grid; colours).
package com.obvomex.baselibrary.custompages

import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel

class AMSPageUIValue {
    var uiLayout = "1"
    var tileBackColor: AMSColorModel? = null
    var backgroundColor: AMSColorModel? = null
    var textColor = AMSColorItem()
}
