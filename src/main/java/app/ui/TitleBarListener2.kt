/*
 * Title bar listener for the new review screen. Right-button and search events go to the
 * interface's default implementations. Only the left button is handled here, by sending it to the
 * fragment's setTitleBar with that fragment as target.
 */
package app.ui

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

class TitleBarListener2(private val fragment: NewReviewFragmentNew) :
    AMSTitleBarListener {

    override fun onRightButtonClick(type: AMSTitleBar.RightButtonType) {
        super<AMSTitleBarListener>.onRightButtonClick(type)
    }

    override fun onSearchBarClicked() {
        super<AMSTitleBarListener>.onSearchBarClicked()
    }

    override fun onSearchClearClicked() {
        super<AMSTitleBarListener>.onSearchClearClicked()
    }

    override fun onSearchFinished(query: String) {
        super<AMSTitleBarListener>.onSearchFinished(query)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
       fragment.setTitleBar(leftButton,fragment)
    }
}
