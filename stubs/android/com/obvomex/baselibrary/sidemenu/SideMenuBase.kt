// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the side menus share — a header
// (title, profile/settings/close/all-apps buttons), item rows, contact rows and the version line.
package com.obvomex.baselibrary.sidemenu

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.model.AMSSideMenuItem
import com.obvomex.baselibrary.standin.StandInColumn

abstract class SideMenuBase(context: Context, attrs: AttributeSet?) : StandInColumn(context, attrs) {
    protected var listener: AMSSideMenuListener? = null
    protected var title: String? = null
    protected var versionText = ""
    protected var profile = false
    protected var close = false
    protected var allApps = false
    protected val contacts = ArrayList<Pair<String, () -> Unit>>()

    fun setAMSSideMenuListener(l: AMSSideMenuListener) { listener = l }
    fun setVersion(v: String) { versionText = v; draw() }
    fun enableAllApps(b: Boolean) { allApps = b; draw() }
    fun enableProfile(b: Boolean) { profile = b; draw() }
    fun enableClose(b: Boolean) { close = b; draw() }
    fun setTitleName(t: String?) { title = t; draw() }

    protected fun header(settings: Boolean = false) {
        removeAllViews()
        if (close) button("✕") { listener?.onCloseButtonClicked() }
        text(title)
        if (profile) button("Profile") { listener?.onProfileButtonClicked() }
        if (settings) button("Settings") { listener?.onSettingButtonClicked() }
        if (allApps) button("All apps") { listener?.onAppMenuClicked() }
    }

    protected fun footer() {
        contacts.forEach { (label, onClick) -> button(label) { onClick() } }
        text(versionText)
    }

    /** An item row; items with sub-items call [onParent] instead of onItemClicked. */
    protected fun item(item: AMSSideMenuItem, onParent: (AMSSideMenuItem) -> Unit) {
        image(item.itemImageUrl)
        val parent = !item.sideMenuSubItemList.isNullOrEmpty()
        button((item.itemName ?: "") + if (parent) "  ›" else "") {
            if (parent) onParent(item) else listener?.onItemClicked(item)
        }
    }

    protected abstract fun draw()
}
