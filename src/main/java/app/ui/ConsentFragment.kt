/*
 * Shows a consent screen, styled from the consent-form settings in the cached default data, and
 * routes the user onward once they respond. onViewCreated loads that data into defaultData and
 * fills an AMSConsentViewValue. When a layout is configured, the values come from the form's own
 * colours; otherwise they come from the login/signup theme. It then hands the values to the
 * consent view with this fragment as listener. Accept and dismiss first record consent in shared
 * preferences, then open the login fragment or, after a one-second delay, the home activity. Close
 * finishes this activity and those below it with the same affinity.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.edit
import androidx.viewbinding.ViewBinding
import api.requests.InitRepository
import base.BaseFragment
import app.obrilix.android.databinding.FragmentConsentBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.RemoteDataSource
import app.obrilix.android.network.models.defaultData.DataConsentFormFeature
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import android.content.Intent
import app.viewmodels.ShopViewModel
import com.obvomex.baselibrary.consentview.AMSConsentViewListener
import com.obvomex.baselibrary.consentview.AMSConsentViewValue

class ConsentFragment : BaseFragment<ShopViewModel, FragmentConsentBinding, InitRepository>(),AMSConsentViewListener {
    /**
     * Accept passes false, so the flag is saved whenever the launch-prompt setting allows it,
     * whatever the enforcement setting.
     */
    override fun onAcceptBtnClick() {
        saveConsentAccepted(false)
        navigateAfterConsent()
    }

    override fun onCloseBtnClick() {
        requireActivity().finishAffinity()
    }

    /**
     * Dismiss passes true, so saveConsentAccepted also skips saving when the form is enforced on
     * every launch.
     */
    override fun onDismissBtnClick() {
        saveConsentAccepted(true)
        navigateAfterConsent()
    }

    override fun getApplication2(): Application
        {
            return requireActivity().application
        }

    lateinit var defaultData: DefaultData
    /**
     * Recomputed from defaultData on every read, and null if any link in the theme chain is
     * missing. Reading it before onViewCreated assigns defaultData throws, because the lateinit
     * property is still uninitialised.
     */
    val consentFormFeature: DataConsentFormFeature? get() =
        defaultData.theme?.subscription_add_ons?.consent_form_feature?.data

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return FragmentConsentBinding.inflate(inflater, container, false);
    }

    override fun getRepository(): InitRepository {
        return InitRepository(
            remoteDataSource.buildApi(ApiInterface::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the fragment as lifecycle owner keeps the callback active only while this fragment
        // is started, and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // Back presses are consumed while the consent form is shown.
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a MainActivity host has its navigation bars hidden; other hosts keep theirs.
        if (requireActivity() is MainActivity) (activity as MainActivity).hideNavigationBars()
        defaultData =
            ApiData.getInstance().getDefaultData(requireContext())
        val consentFormLayout = consentFormFeature?.consent_form_layout
        binding.consentView.setConsentListener(this@ConsentFragment)
        val consentData = AMSConsentViewValue()


        if (!consentFormFeature?.consent_form_bg_image.isNullOrEmpty()){
            // Joins aws_url, user_id and app_id with slashes, then appends the directory's
            // background folder and the image name with no separator. For example, folder "bg/"
            // and image "x.png" end the path in "/bg/x.png".
            consentData.setBackground(defaultData.aws_url+"/"+
                    defaultData.user_id+"/"+
                    defaultData.app_id+"/"+
                    defaultData.aws_directory?.Consent?.background+consentFormFeature?.consent_form_bg_image)
        }

        // A non-empty layout selects the fully styled branch. A null or empty layout falls back to
        // login/signup theme colours with centred alignment.
        if (!consentFormLayout.isNullOrEmpty()) {
            consentData.setAlignment(consentFormFeature?.consent_form_layout ?: "center")
            consentData.setConsentHeading(consentFormFeature?.form_title ?: "")
            consentData.setConsentDescription(consentFormFeature?.form_description ?: "")
            consentData.setAcceptButtonText(
                consentFormFeature?.consent_form_accept_button_text ?: "Accept"
            )
            consentData.setCloseButtonText(
                consentFormFeature?.consent_form_close_button_text ?: "Close"
            )
            // Each colour object contributes only its first colour. A null object, app_data or
            // colour list yields the default hex here, or an alpha of 1.0 in the alpha setters.
            consentData.setPrimaryTextColor(
                consentFormFeature?.consent_form_primary_text_colour_object?.app_data?.colors?.get(
                    0
                )?.hex ?: "#000000"
            )
            consentData.setPrimaryTextColorAlpha(
                consentFormFeature?.consent_form_primary_text_colour_object?.app_data?.colors?.get(
                    0
                )?.alpha ?: 1.0f
            )
            consentData.setSecondaryTextColor(
                consentFormFeature?.consent_form_secondary_text_colour_object?.app_data?.colors?.get(
                    0
                )?.hex ?: "#000000"
            )
            consentData.setSecondaryTextColorAlpha(
                consentFormFeature?.consent_form_secondary_text_colour_object?.app_data?.colors?.get(
                    0
                )?.alpha ?: 1.0f
            )
            consentData.setButtonBackgroundColor(
                consentFormFeature?.consent_form_button_colour_object?.app_data?.colors?.get(
                    0
                )?.hex ?: "#000000"
            )
            consentData.setButtonBackgroundColorAlpha(
                consentFormFeature?.consent_form_button_colour_object?.app_data?.colors?.get(
                    0
                )?.alpha ?: 1.0f
            )
            consentData.setButtonTextColor(
                consentFormFeature?.consent_form_button_text_colour_object?.app_data?.colors?.get(
                    0
                )?.hex ?: "#ffffff"
            )
            consentData.setButtonTextColorAlpha(
                consentFormFeature?.consent_form_button_text_colour_object?.app_data?.colors?.get(
                    0
                )?.alpha ?: 1.0f
            )
            // A missing enforce_consent_form counts as 1, which hides the dismiss button; only an
            // explicit other value, such as 0, shows it.
            consentData.setShowDismissButton((consentFormFeature?.enforce_consent_form
                ?: 1) != 1)
            binding.consentView.openConsentScreen(consentData)
        }
        else{
            val buttonBackgroundColour = consentFormFeature?.consent_form_button_colour_object
            val loginSignupButtonTextColor = defaultData.theme?.loginSignupScreen?.login_screen_button_text_color
            val acceptText = consentFormFeature?.consent_form_accept_button_text
            val loginSignupButtonColor = defaultData.theme?.loginSignupScreen?.login_screen_button_color
            // Without app_data on the colour object, the plain colour string is used, defaulting
            // to black. Otherwise the first colour's hex is used; if it is null, it reaches the
            // text colour setters as an empty string.
            val loginSignupScreenTextColor = if  (defaultData.theme?.loginSignupScreen?.login_signup_screen_text_color_object?.app_data == null)
                defaultData.theme?.loginSignupScreen?.login_signup_screen_text_color ?: "#000000"
                else defaultData.theme?.loginSignupScreen?.login_signup_screen_text_color_object?.app_data?.colors?.get(0)?.hex


            if (buttonBackgroundColour != null) {
                consentData.setButtonBackgroundColor(buttonBackgroundColour.app_data?.colors?.get(0)?.hex ?: "#ffffff")
            }
            consentData.setButtonTextColor(loginSignupButtonTextColor ?: "#ffffff")
            consentData.setButtonBackgroundColor(loginSignupButtonColor ?: "#000000")
            consentData.setAlignment("center")
            consentData.setConsentHeading(consentFormFeature?.form_title ?: "")
            consentData.setConsentDescription(consentFormFeature?.form_description ?: "")
            consentData.setAcceptButtonText(acceptText ?: "Accept")
            // The elvis above replaces only null, so this check catches an empty accept text
            // coming from the data.
            if (consentData.getAcceptButtonText().isEmpty()){
                consentData.setAcceptButtonText("Accept")
            }
            consentData.setCloseButtonText("Close")
            consentData.setPrimaryTextColor(loginSignupScreenTextColor ?: "")
            consentData.setPrimaryTextColorAlpha( 1.0f)
            consentData.setSecondaryTextColor(loginSignupScreenTextColor ?: "")
            consentData.setSecondaryTextColorAlpha( 1.0f)
            // Same rule as the styled branch: the dismiss button shows only for an explicit
            // enforce value other than 1.
            consentData.setShowDismissButton((consentFormFeature?.enforce_consent_form ?: 1) != 1)
            binding.consentView.openConsentScreen(consentData)
        }
    }

    /**
     * Writes the "consentData" flag only when prompt_consent_form_on_app_launch is not 1; a
     * missing value counts as 1 and saves nothing. With prompt 0 and enforce 1, accepting writes
     * true but dismissing returns early. With prompt 0 and enforce 0, both write. Nothing is
     * written when the feature itself is absent.
     */
    fun saveConsentAccepted(isDismissed: Boolean) {
        val consentFormFeature = this.consentFormFeature ?: return
        val isConsentFormEnabledFirstLaunch = consentFormFeature.prompt_consent_form_on_app_launch ?: 1
        val isConsentFormEnabledEveryLaunch = consentFormFeature.enforce_consent_form ?: 1
        if (isConsentFormEnabledFirstLaunch == 1) return
        if (isDismissed && isConsentFormEnabledEveryLaunch == 1) return
        val sharedPreferences = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        sharedPreferences.edit {
            putBoolean("consentData", true)
        }
    }

    /**
     * Opens LoginFragment only when all of these hold: login-first is 1 or
     * guest_browsing_allowed_bool equals 0, the user is not logged in, the login module is not
     * disabled, and store_authorization is not 0. Every other case opens the home screen after
     * 1000 ms.
     */
    fun navigateAfterConsent() {
        val isLoginFirstScreen = defaultData.theme?.app_settings?.general_settings?.is_login_first_screen == 1

        val sharedPrefs = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val isUserLoggedIn = sharedPrefs.getBoolean("isLoggedIn", false)
        val isGuestLoginAllowed = defaultData.theme?.app_settings?.general_settings?.guest_browsing_allowed_bool == 0
        val disableLoginSignupModule = defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module?.let { it == 1 }
        if (isLoginFirstScreen || isGuestLoginAllowed) {
            // The let leaves null when disable_login_signup_module is missing, which counts as
            // not disabled.
            if (!(isUserLoggedIn) && (disableLoginSignupModule != true && defaultData.store_authorization != 0)){
                openFragment(LoginFragment())
                // Returning here stops the delayed home navigation below from also being
                // scheduled.
                return
            }
        }

        // Fallback: navigate to home after short delay
        Handler(Looper.getMainLooper()).postDelayed({
           // Runs on the main thread one second later, by which time the fragment may be detached;
           // openHomeScreen checks for that.
           openHomeScreen()
        }, 1000)
    }

    /** Leaves the start flow for the home screen, as the startup screen does without consent. */
    fun openHomeScreen() {
        // A detached fragment has no activity to start from.
        if (!isAdded) return
        // Finishing the host activity after starting HomeActivity means Back from home does not
        // return to this activity.
        val activity = requireActivity()
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finish()
    }
}
