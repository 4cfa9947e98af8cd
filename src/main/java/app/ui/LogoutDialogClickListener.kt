/*
 * Handles a button press in the profile screen's dialog. Mode 0 clears the login flag and the
 * stored login, profile, billing and shipping entries, shows a guest greeting, signals login
 * status, resets auth cookies, refreshes the activity's web views and may open the login screen;
 * every mode then dismisses the dialog.
 */
package app.ui

import app.obrilix.android.R
import android.content.DialogInterface
import app.obrilix.android.data.BaseRepository
import app.obrilix.android.network.ApiData
import app.obrilix.android.ui.activities.HomeActivity

class LogoutDialogClickListener(
    val profileFragment: ProfileFragment,
    val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        // Mode 0 logs the user out; any other mode only closes the dialog.
        when (mode) {
            0 -> {
                profileFragment.apply {
                    BaseRepository.putBoolean(
                        requireContext(),
                        "isLoggedIn",
                        false,
                    )
                    BaseRepository.remove(requireContext(), "login_data")
                    BaseRepository.remove(requireContext(), "user_profile_data")
                    BaseRepository.remove(requireContext(), "local_billing_data")
                    BaseRepository.remove(requireContext(), "local_shipping_data")

                    // The header falls back to the guest greeting with an empty email line.
                    val name = getString(R.string.hi) + " " + getString(R.string.guest)
                    binding.tvUsername.setText(name)
                    binding.tvEmail.setText("")
                    isLoggedIn = false
                    // Assigning true and then null lets observers see true once, while the held
                    // value ends as null.
                    profileViewModel.loginStatus.let {
                        it.value = true
                        it.value = null
                    }
                    updateSectionVisibility()
                    ApiData.getInstance().setAuthCookies(requireContext(), "auth_cookies")
                    (requireActivity() as HomeActivity).refreshWebViews()

                    val guestBrowsingAllowed = defaultData.theme
                        ?.app_settings
                        ?.general_settings
                        ?.guest_browsing_allowed_bool
                    // The login screen opens only when the guest-browsing setting exists, is not
                    // 1, and store_authorization is non-zero; for example, a missing setting keeps
                    // the user on the profile screen.
                    if (guestBrowsingAllowed != null &&
                        guestBrowsingAllowed.toInt() != 1 &&
                        defaultData.store_authorization != 0
                    ) {
                        profileViewModel.clearState()
                        (requireActivity() as HomeActivity).resetTabs()
                        (requireActivity() as HomeActivity).addFragment(
                            LoginFragment(),
                            true,
                        )
                    }
                }
                // Dismissal comes after every mode-0 step, so an exception thrown earlier leaves
                // the dialog open.
                profileFragment.mDialog.dismiss()
            }

            else -> {
                profileFragment.mDialog.dismiss()
            }
        }
    }
}
