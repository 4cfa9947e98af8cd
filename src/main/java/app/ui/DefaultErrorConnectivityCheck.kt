/*
 * After a 500 ms pause, switches the fragment's error screen to a timeout image and message when a
 * network is available, or to a no-internet image and message when it is not, and enables
 * pull-to-refresh only in the online case.
 */
package app.ui

import android.widget.TextView
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentDefaultErrorBinding
import app.theme.ShopUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import kotlinx.coroutines.delay

suspend fun checkConnectivity(fragment: StartupFragment) {
    // This suspends, so the function must run inside a coroutine, and the network is tested only
    // after the pause.
    delay(500)
    if (ShopUtils.isNetworkAvailable(fragment.requireContext())) {
        // fragment.binding must be a FragmentDefaultErrorBinding, or the cast throws
        // ClassCastException.
        val fragmentBinding = fragment.binding as FragmentDefaultErrorBinding
        fragmentBinding.swipeRefresh.isEnabled = true
        val binding = fragment.binding as FragmentDefaultErrorBinding
        binding.ivEmptyDefault.setImageResource(AMSThemeColorUtils.getTimeOut())
        binding.innerLayout.findViewById<TextView>(R.id.tvDefaultMessage).setText(R.string.ams_time_out_message)
    } else {
        val fragmentBinding = fragment.binding as FragmentDefaultErrorBinding
        // While offline, pull-to-refresh is turned off.
        fragmentBinding.swipeRefresh.isEnabled = false
        val binding = fragment.binding as FragmentDefaultErrorBinding
        binding.ivEmptyDefault.setImageResource(AMSThemeColorUtils.getNoInternet())
        binding.innerLayout.findViewById<TextView>(R.id.tvDefaultMessage).setText(R.string.ams_no_internet_message)
    }
}
