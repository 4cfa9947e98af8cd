/*
 * When the title bar's left button is clicked, the billing fragment first refreshes its home state
 * if the bottom bar is hidden, then passes the button to setTitleBar.
 */
package app.ui

import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

class FragmentTitleBarListener(
    val fragment: BillingDetailsFragment
) : AMSTitleBarListener {

    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        if (fragment.hideBottomBar) {
            fragment.updateHomeState(fragment.requireContext())
        }
        fragment.setTitleBar(leftButton, fragment)
    }
}
