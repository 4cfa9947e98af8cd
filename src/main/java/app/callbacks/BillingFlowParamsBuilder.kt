package app.callbacks

import android.content.Context
import androidx.compose.runtime.MutableState
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.obrilix.android.ui.activities.HomeActivity
import app.ui.LoginFragment
import app.ui.ProfileFragmentCompose
import app.obrilix.android.interfaces.BottomSheetDualButtonListener
import ui.BottomSheetCommonFragment2

/**
 * The logout sheet of the Compose profile (kind 15): yes signs the customer out on this device
 * (no server call), then opens login when the store allows no guest browsing; either button closes the sheet.
 */
class BillingFlowParamsBuilder(
    val fragment: ProfileFragmentCompose,
    val isLoggedIn: MutableState<Boolean>,
    val kind: Int,
    val profileData: MutableState<UserProfileData?>,
    val sheet: BottomSheetCommonFragment2
) : BottomSheetDualButtonListener {

    override fun onPositiveButtonClick() {
        sheet.dismiss()
        val context = fragment.requireContext()
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putBoolean("isLoggedIn", false)
            .remove("login_data").remove("user_profile_data")
            .remove("local_billing_data").remove("local_shipping_data")
            .apply()
        ApiData.getInstance().setAuthCookies(context, "auth_cookies")
        isLoggedIn.value = false
        profileData.value = null
        fragment.profileViewModel.logoutCompleted.value = true
        val home = fragment.requireActivity() as? HomeActivity ?: return
        home.refreshWebViews()
        val guest = fragment.defaultData.theme?.app_settings?.general_settings?.guest_browsing_allowed_bool
        if (guest != null && guest.toInt() != 1 && fragment.defaultData.store_authorization != 0) {
            home.resetTabs()
            home.addFragment(LoginFragment(), true)
        }
    }

    override fun onNegativeButtonClick() = sheet.dismiss()
}
