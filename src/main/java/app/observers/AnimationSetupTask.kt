/*
 * Runs the animation screen's setup steps as a no-argument function picked by kind. Kind 0 marks
 * the screen ready and launches its first screen, and kind 1 removes whatever fragment fills the
 * container and shows fallback content. Kind 2 opens home, and any other kind opens home only when
 * a network is available and closes the screen otherwise.
 */
package app.observers

import app.obrilix.android.R
import app.obrilix.android.ui.activities.AnimationActivity
import app.theme.ShopUtils

class AnimationSetupTask(private val activity: AnimationActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.isReady = true
                activity.launchInitialScreen()
            }
            1 -> {
                AnimationActivity.initialState
                val fm = activity.supportFragmentManager
                val startupFragment = fm.findFragmentById(R.id.fragment_container_layout)
                if (startupFragment != null) {
                    val transaction = fm.beginTransaction()
                    transaction.remove(startupFragment)
                    // commit schedules the removal on the fragment manager rather than running it
                    // immediately.
                    transaction.commit()
                }
                if (activity.showContent) {
                    activity.cvMain.setContent { ContentLambda(activity, 9).displayUi() }
                }
            }
            2 -> {
                AnimationActivity.initialState
                activity.openHomeActivity()
            }
            else -> {
                activity.isReady = true
                val connected = ShopUtils.isNetworkAvailable(activity)
                if (connected) {
                    activity.openHomeActivity()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
