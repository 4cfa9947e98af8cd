/*
 * Performs one splash-exit navigation, picked by type, and does nothing if the fragment is no
 * longer added. Type 0 starts HomeActivity in a cleared task and finishes the host. Type 1 hands
 * over to MainActivity. Every other type opens AuthActivity and finishes the host.
 */
package app.ui

import android.content.Intent
import app.obrilix.android.ui.activities.AuthActivity
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity

class NavigationRunnable(val fragment: SplashFragment, val type: Int) : Runnable {
    public final override fun run() {
        when (type) {
            0 -> if (fragment.isAdded) {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, HomeActivity::class.java)
                // The flags decide how the task stack is treated when Home opens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
            // The type test makes this a no-op under any host other than MainActivity.
            1 -> if (fragment.isAdded && fragment.activity is MainActivity) {
                (fragment.activity as MainActivity).proceedFromSplash()
            }
            2 -> if (fragment.isAdded) {
                fragment.startActivity(Intent(fragment.requireContext(), AuthActivity::class.java))
                fragment.requireActivity().finish()
            }
            else -> if (fragment.isAdded) {
                fragment.startActivity(Intent(fragment.requireContext(), AuthActivity::class.java))
                fragment.requireActivity().finish()
            }
        }
    }
}
