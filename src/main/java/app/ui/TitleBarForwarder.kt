/*
 * Forwards title-bar left-button clicks to ReviewsFragmentNew.setTitleBar, passing the owner
 * itself as the second argument.
 */
package app.ui

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

class TitleBarForwarder(private val owner: ReviewsFragmentNew) : AMSTitleBarListener {
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) = owner.setTitleBar(leftButton, owner)
}
