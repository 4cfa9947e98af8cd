/*
 * Title-bar listener that passes each left-button click, with its button type and the fragment
 * itself, to AdditionalFieldFragment.setTitleBar.
 */
package app.ui

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

class AdditionalFieldTitleBarListener(val fragment: AdditionalFieldFragment) :
    AMSTitleBarListener {

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        fragment.setTitleBar(leftButton, fragment)
    }
}
