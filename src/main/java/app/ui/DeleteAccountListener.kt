package app.ui

import android.view.View
import app.obrilix.android.interfaces.BottomSheetDualButtonListener
import app.obrilix.android.network.ApiData
import ui.BottomSheetCommonFragment2

/**
 * Confirms account deletion: the positive button deletes the user through
 * api_ams_wc_delete_user, the negative button sends nothing; either closes the sheet.
 */
class DeleteAccountListener(val fragment: ProfileFragmentCompose, val sheet: BottomSheetCommonFragment2) :
    BottomSheetDualButtonListener {

    override fun onPositiveButtonClick() {
        sheet.dismiss()
        val loginData = ApiData.instance.getLoginData(fragment.requireContext())
        fragment.binding.progressBar.visibility = View.VISIBLE
        // String templates turn null parts into "null". With no login data the header becomes
        // "null null", and it is still sent.
        fragment.viewModel.callWooCommerceDeleteUser(
            "${fragment.defaultData.api_version_info?.api_ams_wc_delete_user?.apiUrl}",
            "${ApiData.instance.getUserProfileData(fragment.requireContext())?.id}",
            "${loginData?.token_type} ${loginData?.access_token}"
        )
    }

    /**
     * Declining sends no request.
     */
    override fun onNegativeButtonClick() {
        sheet.dismiss()
    }
}
