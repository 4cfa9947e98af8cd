// Stand-in for the vendor UI library (com.obvomex.baselibrary): the sub-menu of one side menu item:
// back row (removeSubMenu), then the item's sub-items.
package com.obvomex.baselibrary.sidemenu

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.model.AMSSideMenuItem

class AMSSubSideMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SideMenuBase(context, attrs) {
    private var parent: AMSSideMenuItem? = null
    private var menu = AMSComposeSideMenuValue()
    private var fileTypes = false

    fun setAMSSideSubMenuListener(l: AMSSideMenuListener) { listener = l }

    fun createSubMenuItems(item: AMSSideMenuItem, menu: AMSComposeSideMenuValue, fileTypes: Boolean) {
        parent = item
        this.menu = menu
        this.fileTypes = fileTypes
        draw()
    }

    override fun draw() {
        header()
        button("←") { listener?.removeSubMenu() }
        parent?.sideMenuSubItemList.orEmpty().forEach { child ->
            item(child) { listener?.openSubMenu(it, menu, fileTypes) }
        }
        footer()
    }
}
