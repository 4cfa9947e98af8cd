/*
 * Runs one of two profile screen actions, and which constructor built the instance fixes the
 * action: the state-first constructor sets type 0, the fragment-first one sets type 1. Both keep
 * the fragment and the two Compose states, whose values are read only when invoked, so one
 * instance follows later login and profile changes. Type 0 opens edit profile when signed in, or
 * login when signed out and the store requires it; type 1 shows the logout bottom sheet and wires
 * its buttons.
 */
package app.ui

import android.os.Bundle
import ui.BottomSheetCommonFragment2
import androidx.compose.runtime.MutableState
import app.callbacks.BillingFlowParamsBuilder
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.obrilix.android.ui.activities.HomeActivity

/**
 * Profile screen actions: type 0 opens edit profile (or login when signed out),
 * type 1 shows the logout bottom sheet.
 */
class ProfileActionCallback : () -> Unit {
    val type: Int
    val fragment: ProfileFragmentCompose
    val isLoggedIn: MutableState<Boolean>
    val profileData: MutableState<UserProfileData?>

    /**
     * The two constructors take the same arguments and differ only in parameter order, which alone
     * decides the type.
     */
    constructor(
        isLoggedIn: MutableState<Boolean>,
        profileData: MutableState<UserProfileData?>,
        fragment: ProfileFragmentCompose
    ) {
        this.type = 0
        this.isLoggedIn = isLoggedIn
        this.profileData = profileData
        this.fragment = fragment
    }

    constructor(
        fragment: ProfileFragmentCompose,
        isLoggedIn: MutableState<Boolean>,
        profileData: MutableState<UserProfileData?>
    ) {
        this.type = 1
        this.fragment = fragment
        this.isLoggedIn = isLoggedIn
        this.profileData = profileData
    }

    override fun invoke() {
        if (this.type == 0) {
            val isLoggedInVal: MutableState<Boolean> = this.isLoggedIn
            if (isLoggedInVal.value) {
                val profileDataVal: MutableState<UserProfileData?> = this.profileData
                val bundle = Bundle()
                // Missing profile data gives empty first and last names, but the email is put as
                // null rather than an empty string.
                bundle.putString("first_name", profileDataVal.value?.first_name ?: "")
                bundle.putString("last_name", profileDataVal.value?.last_name ?: "")
                bundle.putString("email", profileDataVal.value?.email)
                val fragment: ProfileFragmentCompose = this.fragment
                (fragment.requireActivity() as HomeActivity).prepareForNavigation()
                val editFragment = EditProfileFragmentCompose()
                editFragment.setArguments(bundle)
                this.fragment.openFragment(editFragment)
                return
            }
            val defaultData = this.fragment.defaultData
            // When signed out, login opens only if store_authorization is non-zero, after
            // resetting the profile view model; with 0 the click does nothing.
            if (defaultData.store_authorization != 0) {
                this.fragment.profileViewModel.reset()
                this.fragment.openFragment(LoginFragment())
            }
        } else {
            val bottomSheetFragment = BottomSheetCommonFragment2()
            val args = Bundle()
            args.putString("bottom_sheet_screen", "logout")
            bottomSheetFragment.setArguments(args)
            bottomSheetFragment.show(this.fragment.requireActivity().getSupportFragmentManager(), bottomSheetFragment.getTag())
            // The dual-button listener is attached after show and receives the fragment, both
            // states, the value 15 and the sheet itself.
            bottomSheetFragment.dualButtonListener = BillingFlowParamsBuilder(this.fragment, this.isLoggedIn, 15, this.profileData, bottomSheetFragment)
        }
    }
}
