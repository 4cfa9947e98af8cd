package base

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Back handler a screen registers on its activity's dispatcher; back takes the screen's own back
 * path (BaseFragment.handleNavigationArguments, which screens override). kind names the screen
 * that registered it.
 */
class BackPressedCallback(private val fragment: Fragment, private val kind: Int = 0) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment as BaseFragment<*, *, *>).handleNavigationArguments()
    }
}
