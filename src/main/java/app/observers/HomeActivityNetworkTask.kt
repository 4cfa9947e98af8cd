/*
 * Applies a connectivity change to the home activity: which 0 handles a restored connection, and
 * any other value handles a lost one.
 */
package app.observers

import app.obrilix.android.network.API
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import app.ui.StartupFragment

class HomeActivityNetworkTask(
    private val activity: HomeActivity,
    private val which: Int
) : Runnable {
    override fun run() {
        val home = activity
        when (which) {
            0 -> {
                // When the network-listener fragment is not attached, nothing happens and the
                // connected state is left unchanged.
                if (home.networkListener.isAdded) {
                    if (home.networkListener.requireActivity() is MainActivity) {
                        home.networkListener.onNetworkRestored()
                    } else {
                        if (home.networkListener.isAdded && home.networkListener.requireActivity() is HomeActivity) {
                            (home.networkListener.requireActivity() as HomeActivity).removeFragment(home.networkListener)
                        }
                        // Outside the main activity, recovery returns to the first tab and
                        // refreshes the bottom bar before marking the activity connected.
                        home.selectTab(0)
                        home.updateBottomBarVisibility()
                        home.setNetworkConnected(true)
                    }
                }
            }
            else -> {
                if (!API.APPETIZE_BUILD) {
                    home.addFragment(StartupFragment(), true)
                    home.onConnectionLost()
                }
                // Marked disconnected in every build, while the startup screen and lost-connection
                // handling are skipped when APPETIZE_BUILD is set.
                home.setNetworkConnected(false)
            }
        }
    }
}
