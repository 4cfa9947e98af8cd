// Stand-in for the vendor UI library (com.obvomex.baselibrary): the premium purchase screen's buttons.
package com.obvomex.baselibrary.premiumpurchaseview

interface AMSPremiumPurchaseViewListener {
    fun onPurchaseBtnClick()
    fun onCloseBtnClick()
}
