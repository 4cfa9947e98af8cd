// Stand-in for the vendor UI library (com.obvomex.baselibrary): the classic side menu. Items with
// sub-items open in place (and the listener hears onArrowClicked); email/call/share rows when enabled.
package com.obvomex.baselibrary.sidemenu

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.model.AMSSideMenuItem

class AMSSideMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SideMenuBase(context, attrs) {
    private var items: List<AMSSideMenuItem> = emptyList()
    private val open = HashSet<AMSSideMenuItem>()

    fun createMenuItems(items: ArrayList<AMSSideMenuItem>) { this.items = items.toList(); draw() }

    fun enableEmail(title: String, iconUrl: String, black: Boolean) = contact(title) { listener?.onEmailClicked() }
    fun enableCall(title: String, iconUrl: String, black: Boolean) = contact(title) { listener?.onCallClicked() }
    fun enableShare(title: String, iconUrl: String, black: Boolean) = contact(title) { listener?.onShareClicked() }

    private fun contact(title: String, onClick: () -> Unit) {
        contacts.add(title to onClick)
        draw()
    }

    override fun draw() {
        header()
        fun rows(list: List<AMSSideMenuItem>) {
            list.forEach { item ->
                item(item) {
                    if (!open.remove(it)) open.add(it)
                    listener?.onArrowClicked(it)
                    draw()
                }
                if (item in open) rows(item.sideMenuSubItemList.orEmpty())
            }
        }
        rows(items)
        footer()
    }
}
