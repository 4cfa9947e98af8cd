package base

import android.content.Intent
import app.obrilix.android.ui.activities.HomeActivity
import app.ui.StartupFragment

/**
 * Work posted after a delay; kind 7 is the startup screen moving on to the home screen once its
 * routing found nothing else to show.
 */
class DelayedRunnable(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val fragment = owner as StartupFragment
                // A detached fragment has no activity to start from.
                if (fragment.isAdded) {
                    val activity = fragment.requireActivity()
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                    activity.finish()
                }
            }
            // Kind 5 (the common bottom sheet, after it is dismissed) has nothing left to do.
            else -> {}
        }
    }
}
