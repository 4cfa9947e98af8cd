// Stand-in for the vendor UI library (com.obvomex.baselibrary): what a page/category list reports back.
package com.obvomex.baselibrary.custompages

import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSPageListComposeListener {
    fun onItemClick(positionItem: AMSPageListValue)
    fun onArrowClicked(positionItem: AMSPageListValue)
    fun onRefreshButtonClick()
    fun onTimeOutClicked() {}
    fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType)
    fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType)
}
