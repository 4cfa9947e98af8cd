/*
 * Handles the checkout field editor's left title-bar button. When the bottom bar is hidden it
 * first refreshes home state, and then it passes the button to the fragment's setTitleBar.
 */
package app.ui

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

internal class TitleBarListener3(
    private val fragment: CheckoutFieldEditorFragment
) : AMSTitleBarListener {

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        if (fragment.hideBottomBar) {
            fragment.updateHomeState(fragment.requireContext())
        }
        fragment.setTitleBar(leftButton, fragment)
    }

}
