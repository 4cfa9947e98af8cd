/*
 * Shows the language picker and reacts to a chosen language. onViewCreated hands the language view
 * a value object naming this fragment as listener, with a back button, a heading and the stored
 * language. With a network connection, a pick opens a confirmation bottom sheet whose listener
 * carries the selection and callbacks; without one, the static language model is downloaded and
 * the change confirmed directly.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.viewbinding.ViewBinding
import api.requests.InitRepository
import base.BaseFragment
import app.core.LanguageSelectionState
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentLanguageComposeBinding
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.RemoteDataSource
import app.theme.ShopUtils
import app.viewmodels.ShopViewModel
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.language.AMSLanguageListener
import com.obvomex.baselibrary.language.AMSLanguageValue
import com.obvomex.baselibrary.language.AMSLanguageView
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils

class LanguageFragment :
    BaseFragment<ShopViewModel, FragmentLanguageComposeBinding, InitRepository>(),
    Animation.AnimationListener, AMSTitleBarListener,
    AMSLanguageListener {

    override fun getViewModelClass() = ShopViewModel::class.java
    /**
     * Builds the repository around the ApiInterface implementation produced by remoteDataSource.
     */
    override fun getRepository() =
        InitRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    /**
     * requireActivity throws when the fragment is not attached, so call this only while it is.
     */
    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentLanguageComposeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val language = binding.amsLanguageView
        val languageValue = AMSLanguageValue().apply {
            languageListener = this@LanguageFragment

            titleBarLeftButton = AMSTitleBar.LeftButtonType.BACK

            titleHeading = resources.getString(R.string.select_language)
            // Preselects the language saved under the language key of the app's private
            // preferences, if one was stored.
            selectedLanguage =
                requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getString("language", "")
        }
        // Called only after every field of languageValue has been set.
        language.createLanguageView(languageValue)
    }

    /**
     * These animation callbacks exist to satisfy AnimationListener and have no effect.
     */
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    /**
     * Both left-button callbacks end in setTitleBar, which receives the button type together with
     * this fragment.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        onLeftButtonClicked(leftButton)
    }

    override fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    override fun onLanguageSelected(languageName: String, languageCode: String, languageTitle: String, onBottomSheetDismiss: () -> Unit, onLanguageChangeConfirm: () -> Unit) {
        if (ShopUtils.isNetworkAvailable(requireContext())) {
            val sheet = BottomSheetCommonFragment()
            val bundle = Bundle()
            bundle.putString("bottom_sheet_screen", "language")
            // Arguments go in before show, since a fragment's arguments cannot be replaced once it
            // is added and its state saved.
            sheet.arguments = bundle
            sheet.show(requireActivity().supportFragmentManager, sheet.tag)

            // Gives the sheet's dual-button listener the chosen name and code, both callbacks,
            // this fragment and the sheet itself.
            sheet.dualButtonListener = LanguageSelectionState().apply {
                this.languageName = languageName
                this.languageCode = languageCode
                this.onBottomSheetDismiss = onBottomSheetDismiss
                this.onLanguageChangeConfirm = onLanguageChangeConfirm
                this.fragment = this@LanguageFragment
                this.bottomSheet = sheet
            }


        } else {
            // Offline, no sheet is shown; once the static model download calls back, the change is
            // confirmed straight away.
            AMSLanguageUtils.apply { downloadLanguageStaticModel(getString(R.string.downloading_please_wait)) {

                onLanguageChangeConfirm.invoke()

            } }
        }
    }


}
