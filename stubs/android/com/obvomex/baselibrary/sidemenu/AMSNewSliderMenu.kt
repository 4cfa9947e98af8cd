// Stand-in for the vendor UI library (com.obvomex.baselibrary): the newer slider menu with a primary
// and a secondary list and social links. Items with sub-items ask the host to open the sub-menu.
package com.obvomex.baselibrary.sidemenu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import com.obvomex.baselibrary.model.AMSSideMenuItem

class AMSNewSliderMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SideMenuBase(context, attrs) {
    private var menu = AMSComposeSideMenuValue()

    fun setLists(primary: ArrayList<AMSSideMenuItem>, secondary: ArrayList<AMSSideMenuItem>) {
        menu.primaryList = primary
        menu.secondaryList = secondary
        draw()
    }

    fun createSideMenu(v: AMSComposeSideMenuValue) {
        v.primaryList = menu.primaryList.takeIf { it.isNotEmpty() } ?: v.primaryList
        v.secondaryList = menu.secondaryList.takeIf { it.isNotEmpty() } ?: v.secondaryList
        menu = v
        v.titleName?.let { title = it }
        profile = v.isEnableProfile
        close = v.isEnableCloseButton
        allApps = v.isEnableAllAppsButton
        v.version?.let { versionText = it }
        draw()
    }

    override fun draw() {
        header(menu.isEnableSettingsButton)
        image(menu.statusImage)
        (menu.primaryList.orEmpty() + menu.secondaryList.orEmpty()).forEach { item ->
            item(item) { listener?.openSubMenu(it, menu, false) }
        }
        menu.socialList.orEmpty().forEach { social ->
            button(social.url) { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(social.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        }
        footer()
    }
}
