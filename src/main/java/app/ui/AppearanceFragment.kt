/*
 * Builds the Appearance settings screen. When the view is created, it fills an AMSAppearanceValue
 * with a back-button title bar, a heading, the theme mode stored in the CMS shared preferences and
 * the app version. It then passes that value to the bound appearance view, along with three
 * ordered modes and their matching labels. The fragment plugs into BaseFragment by supplying its
 * binding, ShopViewModel class and an InitRepository built over the remote API interface.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.requests.InitRepository
import base.BaseFragment
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentAppearanceBinding
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.RemoteDataSource
import app.viewmodels.ShopViewModel
import app.theme.ThemeColors
import com.obvomex.baselibrary.appearance.AMSAppearanceValue
import com.obvomex.baselibrary.appearance.AMSAppearanceView
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSColorUtils

class AppearanceFragment : BaseFragment<ShopViewModel, FragmentAppearanceBinding, InitRepository>() {

    override fun getApplication2() = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentAppearanceBinding.inflate(inflater, container, false)

    override fun getViewModelClass() = ShopViewModel::class.java

    /**
     * Builds the repository on an ApiInterface service created by remoteDataSource.
     */
    override fun getRepository() = InitRepository(remoteDataSource.buildApi(ApiInterface::class.java))


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.amsAppearanceView.apply {

            val propertiesModel: AMSAppearanceValue = AMSAppearanceValue().apply {
                titleBarLeftButton = AMSTitleBar.LeftButtonType.BACK
                titleHeading = "Appearance"

                // Title bar background (read but not applied)
                val titleBarBackgroundColor: AMSColorModel = ThemeColors.getHeaderBackgroundColor()

                // The theme is read from the private "CMS_SHARED_PREFERENCES" file under the
                // "api_theme" key.
                val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE
                )
                val apiThemeValue = sharedPreferences.getString("api_theme", "").toString()
                // Both "0" and LIGHT's statusString give LIGHT, while DARK and DEFAULT map to
                // themselves; any other stored text falls to LIGHT.
                selectedAppearance = if (apiThemeValue == "0") {
                    AMSColorUtils.ColorMode.LIGHT
                } else if (apiThemeValue == AMSColorUtils.ColorMode.LIGHT.statusString) {
                    AMSColorUtils.ColorMode.LIGHT
                } else if (apiThemeValue == AMSColorUtils.ColorMode.DARK.statusString) {
                    AMSColorUtils.ColorMode.DARK
                } else if (apiThemeValue == AMSColorUtils.ColorMode.DEFAULT.statusString) {
                    AMSColorUtils.ColorMode.DEFAULT
                } else {
                    AMSColorUtils.ColorMode.LIGHT
                }

                // Shown as the text "Version " followed by API.APP_CODE_VERSION.
                version = "Version " + API.APP_CODE_VERSION

            }

            // Modes and labels are paired by index, so reordering one list without the other would
            // mislabel the options.
            val list: List<AMSColorUtils.ColorMode> = listOf(AMSColorUtils.ColorMode.LIGHT, AMSColorUtils.ColorMode.DEFAULT, AMSColorUtils.ColorMode.DARK)
            val nameList: List<String> = listOf(getString(R.string.appearance_light_text),getString(R.string.appearance_system_default_text),getString(R.string.appearance_dark_text))

            // The two click handlers differ only in the integer passed, 0 or 1, each with this
            // fragment.
            createAppearanceView(propertiesModel, list, nameList, TitleBarAndThemeClick(0, this@AppearanceFragment), TitleBarAndThemeClick(1, this@AppearanceFragment))

        }
    }
}
