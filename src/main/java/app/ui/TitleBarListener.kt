/*
 * Handles the shipping screen title bar's left button: when the bottom bar is hidden it first
 * updates the home state, then always delegates to setTitleBar.
 */
package app.ui

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

class TitleBarListener(val fragment: ShippingDetailsFragment) : AMSTitleBarListener {
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        if (fragment.hideBottomBar) {
            val context = fragment.requireContext()
            fragment.updateHomeState(context)
        }
        fragment.setTitleBar(leftButton, fragment)
    }
}
