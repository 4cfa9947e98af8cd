// Stand-in for the vendor UI library (com.obvomex.baselibrary): style and button text of the payment list.
package com.obvomex.baselibrary.payments

import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel

class AMSPaymentsComposeValue {
    @JvmField var buttonColor: AMSColorModel? = null
    @JvmField var textColor: AMSColorItem? = null
    @JvmField var text = ""
    fun setButtonColor(m: AMSColorModel) { buttonColor = m }
    fun setTextColor(c: AMSColorItem) { textColor = c }
    fun setText(s: String) { text = s }
}
