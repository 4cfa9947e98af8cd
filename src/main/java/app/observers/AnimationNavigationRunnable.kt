/*
 * Runs one of two navigation steps for the animation screen when posted as a Runnable. Kind 0
 * moves to the home screen and finishes the animation screen. Any other kind either refetches
 * startup data or tears the startup fragment down and falls back to setup kind 1.
 */
package app.observers

import android.content.Intent
import app.obrilix.android.ui.activities.AnimationActivity
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity

class AnimationNavigationRunnable(
    val activity: AnimationActivity,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                AnimationActivity.initialState
                val intent = Intent(activity, HomeActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                // Nothing happens unless the fragment is attached. If it is hosted in MainActivity
                // it refetches; otherwise it is removed from HomeActivity when hosted there, and
                // the fallback content is shown.
                val startupFragment = activity.networkListener
                val onRetry = AnimationSetupTask( activity, 1)
                if (startupFragment.isAdded) {
                    val hostActivity = startupFragment.requireActivity()
                    if (hostActivity is MainActivity) {
                        startupFragment.fetchDefaultData()
                    } else {
                        if (startupFragment.isAdded &&
                            startupFragment.requireActivity() is HomeActivity) {
                            val homeActivity = startupFragment.requireActivity() as HomeActivity
                            homeActivity.removeFragment(startupFragment)
                        }
                        onRetry.invoke()
                    }
                }
            }
        }
    }
}
