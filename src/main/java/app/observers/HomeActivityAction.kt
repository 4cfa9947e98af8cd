/*
 * Runs a home-screen action picked by which: 0 adds a custom chat fragment, 1 gives long-press
 * haptic feedback and shows all apps, and any other value launches the chat module, passing a
 * which-0 action along.
 */
package app.observers

import android.view.HapticFeedbackConstants
import app.obrilix.android.ui.activities.HomeActivity
import app.ui.CustomChatFragment

class HomeActivityAction(
    private val activity: HomeActivity,
    private val which: Int
) : Function0<Unit> {
    override fun invoke() {
        val home = activity
        when (which) {
            0 -> {
                home.addFragment(CustomChatFragment(), true)
            }
            1 -> {
                home.mBinding.imgAllApps.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                home.showAllApps()
            }
            else -> HomeActivity.launchModule(home, "chat", HomeActivityAction(home, 0))
        }
    }
}
