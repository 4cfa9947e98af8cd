/*
 * Sends a home sub-fragment's activity back to its first tab when clicked. Kind 0 then also adds a
 * MyOrdersFragment; any other kind stops after the tab switch. Both paths run only while the
 * fragment is attached and its activity is a HomeActivity. Exceptions from the container work are
 * caught and their stack trace is printed, so a failed switch leaves the screen as it was.
 */
package app.ui

import android.view.View
import fragments.MyOrdersFragment

import app.obrilix.android.ui.activities.HomeActivity

class HomeNavigationClickListener(
    val fragment: HomeSubFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {

                // isAdded is checked first because requireActivity throws when the fragment has no
                // activity.
                if (fragment.isAdded) {
                    if (fragment.requireActivity() is HomeActivity) {
                        (fragment.requireActivity() as HomeActivity).apply {
                            updateBottomBarVisibility()

                            try {
                                // Sub-view fragments are cleared for currentTabId before
                                // selectTab(0) runs, so the id still refers to the tab being left.
                                mBinding.homeContainer.removeAllSubViewFragment(currentTabId)
                                selectTab(0)
                                // If removeAllSubViewFragment or selectTab throws, this line is
                                // skipped and no orders screen is added.
                                addFragment(MyOrdersFragment(), true)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            else -> {

                if (fragment.isAdded) {
                    if (fragment.requireActivity() is HomeActivity) {
                        (fragment.requireActivity() as HomeActivity).apply {
                            updateBottomBarVisibility()

                            try {
                                mBinding.homeContainer.removeAllSubViewFragment(currentTabId)
                                selectTab(0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }
}
