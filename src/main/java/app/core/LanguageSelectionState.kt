package app.core

import android.content.Intent
import app.obrilix.android.ui.activities.AnimationActivity
import app.ui.LanguageFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener
import storage.BaseRepository

/**
 * The language screen's confirm sheet: yes closes the sheet and applies the chosen language
 * (onLanguageChangeConfirm), no closes it and keeps the current one (onBottomSheetDismiss).
 */
class LanguageSelectionState : BottomSheetDualButtonListener {
    var languageName: String = ""
    var languageCode: String = ""
    var onBottomSheetDismiss: () -> Unit = {}
    var onLanguageChangeConfirm: () -> Unit = {}
    var fragment: LanguageFragment? = null
    var bottomSheet: BottomSheetCommonFragment? = null

    override fun onPositiveButtonClick() {
        bottomSheet?.dismiss()
        // The choice the app applies from then on (ApiData and BaseActivity.applyLanguage read it).
        fragment?.context?.let {
            BaseRepository.putString(it, "selected_language_code", languageCode)
            BaseRepository.putString(it, "selected_language_name", languageName)
        }
        onLanguageChangeConfirm()
        // The app restarts from the launcher, which applies the language, as Appearance does.
        fragment?.let {
            it.startActivity(Intent(it.requireContext(), AnimationActivity::class.java))
            it.requireActivity().finishAffinity()
        }
    }

    override fun onNegativeButtonClick() {
        bottomSheet?.dismiss()
        onBottomSheetDismiss()
    }
}
