/*
 * Shows a title and description in a bottom sheet that cannot be closed by touching outside it,
 * then acts on the button press according to required. When required, the sheet has no cross
 * button and uses the OK text on its positive button, and the press closes the whole task with
 * finishAffinity. Otherwise the cross button shows and the press runs a SettingsInvoker built from
 * 2, required and onDismiss. If building or showing the sheet throws, a Toast of the description
 * stands in and the same follow-up runs.
 */
package app.premium

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.obrilix.android.R
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import app.ui.SettingsInvoker

class ErrorSheetShower(
    val fragment: Fragment,
    val required: Boolean,
    val onDismiss: (() -> Unit)?,
) : (String, String) -> Unit {

    override fun invoke(title: String, description: String) {
        // Built before the try so that the sheet listener and the catch fallback both use the same
        // action.
        val autoFinishAction = SettingsInvoker(2, required, onDismiss)

        try {
            val btnText = fragment.getString(R.string.btn_ok_session)

            val fullPopupBottomSheetDialog = BottomSheetCommonFragment().apply {
                val bundle = Bundle().apply {
                    putString("bottom_sheet", "custom_popup")
                }
                arguments = bundle
            }
            val data = BottomSheetModel().apply {
                setDialogTitle(title)
                setDialogDescription(description)
                setShowCrossButton(!required)
                setCancellableOnTouchOutside(false)
                if (required) {
                    setPositiveButtonText(btnText)
                }
            }
            fullPopupBottomSheetDialog.setConfig(data)
            fullPopupBottomSheetDialog.show(fragment.requireActivity().supportFragmentManager, fullPopupBottomSheetDialog.tag)

            val bottomSheetButtonListener = {
                fullPopupBottomSheetDialog.dismiss()
                if (!required) autoFinishAction.invoke()
                if (required) fragment.requireActivity().finishAffinity()
            }
            fullPopupBottomSheetDialog.setListener(bottomSheetButtonListener)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(fragment.requireContext(), description, Toast.LENGTH_SHORT).show()
            if (!required) autoFinishAction.invoke()
            if (required) {
                // runCatching keeps a failed finishAffinity from throwing out of the fallback
                // itself.
                runCatching {
                    fragment.requireActivity().finishAffinity()
                }
            }
        }
    }
}
