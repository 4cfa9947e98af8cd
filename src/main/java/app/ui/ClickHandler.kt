/*
 * Handles two getting-started buttons, chosen by kind. Kind 0 opens the client portal's sign-in
 * page for this device and starts LoginService in the foreground. Any other kind settles the API
 * client credentials and saves them with the store URL, then shows the progress bar and opens
 * SplashFragment with the skip flag set.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentGettingStartedBinding
import app.obrilix.android.network.API
import app.obrilix.android.services.LoginService
import app.theme.ShopUtils
import io.sentry.android.core.SentryLogcatAdapter

class ClickHandler(
    private val fragment: GettingStartedFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The device's ANDROID_ID becomes the deviceid query parameter of the sign-in URL.
                val str = Settings.Secure.getString(
                    fragment.requireActivity().contentResolver,
                    Settings.Secure.ANDROID_ID,
                )
                // The millisecond timestamp is appended last, so the URL changes with each tap
                // even for the same device and app type.
                val url = API.CLIENT_PORTAL_URL + "sign-in?deviceid=" + str + "&os=android&appType=" + fragment.getString(
                    R.string.app_type,
                ) + "&currentMillis=" + System.currentTimeMillis()
                SentryLogcatAdapter.e("ValueOfUrl", url)
                with(ShopUtils) { fragment.requireContext().openUrl(url) }
                // LoginService waits on the realtime channel for the portal's sign-in hand-off.
                ContextCompat.startForegroundService(fragment.requireContext(), Intent(fragment.requireContext(), LoginService::class.java))
            }
            else -> {
                val defClientID = fragment.requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE,
                ).getString("def_client_id", "").toString()
                val defClientSecret = fragment.requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE,
                ).getString("def_client_secret", "").toString()
                // Stored values replace the current API client ID and secret only when both are
                // set and neither is "0"; otherwise the existing API values are kept and then
                // saved.
                if (defClientID != "" && defClientID != "0" && defClientSecret != "" && defClientSecret != "0") {
                    API.AMS_CLIENT_ID = defClientID
                    API.AMS_CLIENT_SECRET = defClientSecret
                }

                ShopUtils.saveCredentials(
                    fragment.requireContext(),
                    API.AMS_CLIENT_ID,
                    API.AMS_CLIENT_SECRET,
                    fragment.getString(R.string.store_url),
                )
                (fragment.binding as FragmentGettingStartedBinding).progressBar.visibility =
                    View.VISIBLE
                // SplashFragment gets from_skip = true in its arguments before the fragment is
                // opened.
                val bundle = Bundle()
                bundle.putBoolean("from_skip", true)
                val dashboardFragment = SplashFragment()
                dashboardFragment.arguments = bundle
                fragment.openFragment(dashboardFragment)
            }
        }
    }
}
