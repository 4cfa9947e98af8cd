package app.ui

import app.obrilix.android.databinding.FragmentDefaultErrorBinding
import app.theme.ShopUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import kotlinx.coroutines.delay

/**
 * The half-second delay lets connectivity settle before the check; being suspend, it must run in a
 * coroutine.
 */
suspend fun checkConnectivity(fragment: StartupFragment) {
    delay(500)
    if (ShopUtils.isNetworkAvailable(fragment.requireContext())) {
        val fragmentBinding = fragment.binding as FragmentDefaultErrorBinding
        // Pull to refresh is allowed only when online; offline it stays disabled and the
        // no-internet image is shown instead.
        fragmentBinding.swipeRefresh.isEnabled = true
        val binding = fragment.binding as FragmentDefaultErrorBinding
        binding.ivEmptyDefault.setImageResource(AMSThemeColorUtils.getTimeOut())
    } else {
        val fragmentBinding = fragment.binding as FragmentDefaultErrorBinding
        fragmentBinding.swipeRefresh.isEnabled = false
        val binding = fragment.binding as FragmentDefaultErrorBinding
        binding.ivEmptyDefault.setImageResource(AMSThemeColorUtils.getNoInternet())
    }
}
