/*
 * Runs one of two splash-screen steps once default data is available. Mode 0 marks the fragment as
 * navigated and goes home. The other mode may prefetch shop dashboard data and then resolve the
 * app language from saved preferences, the data's default and the supported language list. It
 * stores that result and continues to advertisement processing. When hosted in MainActivity, it
 * finally posts deep navigation with the chosen code.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.MainActivity
import app.theme.ShopUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils

/**
 * The two public constructors differ only in parameter order, and that order picks the mode:
 * (defaultData, fragment) gives 1 and (fragment, defaultData) gives 0.
 */
internal class StartupAction private constructor(
    private val mode: Int,
    private val defaultData: DefaultData,
    private val fragment: SplashFragment
) : () -> Unit {

    constructor(defaultData: DefaultData, fragment: SplashFragment) : this(1, defaultData, fragment)

    constructor(fragment: SplashFragment, defaultData: DefaultData) : this(0, defaultData, fragment)

    override fun invoke() {
        // mode 0 navigates home, any other mode runs the startup language setup
        when (mode) {
            0 -> {
                // hasNavigated is set before navigating, so the flag is already true while
                // navigateToHome runs.
                fragment.hasNavigated = true
                fragment.navigateToHome(defaultData)
            }
            else -> {
                    val serviceType = defaultData.service
                    // Service types 4 and 5 prefetch dashboard data, but only when the device is
                    // online, the product type is not "shopify" and an async dashboard endpoint is
                    // configured.
                    if (serviceType == 4 || serviceType == 5) {
                        if (ShopUtils.isNetworkAvailable(fragment.requireContext()) && API.appProductType != "shopify") {
                            val asyncDashboard = defaultData.api_version_info?.api_ams_wc_get_async_dashboard
                            if (asyncDashboard != null) {
                                val viewModel = fragment.viewModel
                                val apiUrl = asyncDashboard.apiUrl
                                viewModel.getShopDashData(apiUrl)
                            }
                        }
                    }

                    if (ApiData.getInstance().isLanguageEnabled(fragment.requireContext())) {
                        // A missing saved code reads as an empty string.
                        val savedLanguageCode =
                            fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("selected_language_code", "").toString()

                        var selectedLanguageCode = savedLanguageCode
                        val isLanguageNotDownloaded = false

                        val languageList = ShopUtils.buildLanguageList()
                        // The default code is the text before the first underscore, so "fr_FR"
                        // gives "fr". An empty result falls back to "en" as the translation source
                        // language.
                        var defaultCode = defaultData.language.toString().split("_").first()
                        if (defaultCode.isEmpty()) {
                            defaultCode = "en"
                        }
                        AMSLanguageUtils.setSourceLanguage(defaultCode)

                        // An empty or "0" saved code means nothing has been chosen, so the data's
                        // default prefix is used. Unlike defaultCode, this path has no "en"
                        // fallback.
                        if (selectedLanguageCode.isEmpty() || selectedLanguageCode == "0") {
                            selectedLanguageCode = defaultData.language.toString().split("_").first()
                        }

                        // A language matches when the prefix of its systemCode or of its code
                        // equals the selected code, ignoring case. For example, a selected "FR"
                        // matches systemCode "fr_CA".
                        val languagesList = languageList.filter { language ->
                            val systemCode = language.systemCode.split("_").first()
                            val code = language.code.split("_").first()
                            systemCode.equals(selectedLanguageCode, ignoreCase = true) || code.equals(selectedLanguageCode, ignoreCase = true)
                        }


                        // The first match's systemCode is cut at "_", or else at "-", so "pt-BR"
                        // becomes "pt", and that language's name is saved. With no match, both the
                        // code and the name fall back to English.
                        if (languagesList.isNotEmpty()) {
                            selectedLanguageCode =
                                languagesList.first().systemCode.let { code ->
                                    if (code.contains("_")) code.split("_").first() else if (code.contains("-")) code.split("-").first() else code
                                }
                            fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit {
                                putString("language", languagesList.first().name)
                            }
                        } else {
                            selectedLanguageCode = "en"
                            fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit {
                                putString("language", "English")
                            }
                        }


                        // The resolved code is saved only when language selection is enabled in
                        // the theme settings. Otherwise the stored choice is left unchanged.
                        if (defaultData.theme?.app_settings?.general_settings?.enable_language_selection == 1) {
                            fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit {
                                putString("selected_language_code", selectedLanguageCode)
                            }
                        }

                        if (!isLanguageNotDownloaded) {
                            if (ShopUtils.isNetworkAvailable(fragment.requireContext())) {
                                // When online, advertisements are processed in the callback of
                                // isLanguageAlreadyDownloaded. Offline, they are processed at
                                // once.
                                AMSLanguageUtils.isLanguageAlreadyDownloaded(selectedLanguageCode) {
                                    fragment.processAdvertisements(defaultData)
                                }
                            } else {
                                fragment.processAdvertisements(defaultData)
                            }
                        } else {
                            fragment.processAdvertisements(defaultData)
                        }

                        // Deep navigation is posted to the main looper, so it runs after the
                        // current work. The activity and isAdded are checked again inside because
                        // the fragment can detach before the post runs.
                        if (fragment.requireActivity() is MainActivity && fragment.isAdded) {
                            Handler(Looper.getMainLooper()).post {
                                val activity = fragment.activity
                                if (activity is MainActivity && fragment.isAdded) {
                                    activity.handleDeepNavigation(fragment.requireContext(), selectedLanguageCode)
                                }
                            }
                        }
                    } else {
                        // With languages disabled, only advertisements are processed and no
                        // language preference is written.
                        fragment.processAdvertisements(defaultData)
                    }
                }
        }
    }

}
