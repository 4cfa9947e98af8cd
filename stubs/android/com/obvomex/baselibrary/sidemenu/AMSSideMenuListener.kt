// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the side menus report back.
package com.obvomex.baselibrary.sidemenu

import com.obvomex.baselibrary.model.AMSSideMenuItem

interface AMSSideMenuListener {
    fun onItemClicked(position: AMSSideMenuItem)
    fun onArrowClicked(position: AMSSideMenuItem)
    fun openSubMenu(item: AMSSideMenuItem, menu: AMSComposeSideMenuValue, fileTypes: Boolean)
    fun removeSubMenu()
    fun onProfileButtonClicked()
    fun onCloseButtonClicked()
    fun onSettingButtonClicked()
    fun onAppMenuClicked()
    fun onEmailClicked()
    fun onCallClicked()
    fun onShareClicked()
}
