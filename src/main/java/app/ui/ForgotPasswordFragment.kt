/*
 * Shows a themed password-reset screen and sends the entered email to a reset endpoint.
 * onViewCreated first stores the saved default data in defaultData and registers the fragment as
 * the form's listener. It then observes the view model's loading result, builds an AMSForgotValue
 * from string resources, the "email" argument and the login-screen theme, and passes it to
 * createForgotPassword. When the user continues, onContinueButtonClick hides the keyboard, shows
 * the progress bar and asks the view model to post the email to a URL read from defaultData. The
 * observer reports the outcome and, on success, closes the screen through onCancelClick, so
 * onViewCreated must have run before any continue click.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentForgotPasswordComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.ui.activities.HomeActivity
import app.theme.ThemeColors
import app.theme.hide
import app.theme.isNonEmpty
import app.theme.logError
import app.theme.show
import app.theme.showToast
import androidx.lifecycle.Observer
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.forgotPassword.ForgotPasswordData
import app.viewmodels.CountryViewModel
import api.requests.GuestApiRepository
import base.BackPressedCallback
import base.BaseFragment
import base.DelegatingObserver
import com.obvomex.baselibrary.forgotPassword.AMSForgotListener
import com.obvomex.baselibrary.forgotPassword.AMSForgotValue
import com.obvomex.baselibrary.utils.AMSViewUtils

/**
 * The three type arguments match the types returned by the view model class, binding and
 * repository overrides below.
 */
class ForgotPasswordFragment : BaseFragment<
        CountryViewModel,
        FragmentForgotPasswordComposeBinding,
        GuestApiRepository
        >(),AMSForgotListener {
    override fun getApplication2(): Application {
        return requireActivity().application
    }
    override fun getViewModelClass(): Class<CountryViewModel> {
        return CountryViewModel::class.java
    }
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentForgotPasswordComposeBinding {
        return FragmentForgotPasswordComposeBinding.inflate(inflater, container, false)
    }
    override fun getRepository(): GuestApiRepository {
        return GuestApiRepository(
            remoteDataSource.buildApi(
                ApiInterface::class.java
            )
        )
    }

    // Assigned at the start of onViewCreated; as a lateinit property, reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var defaultData: DefaultData
    // Closes the screen with HomeActivity's own removal when hosted there, and by popping the
    // activity's back stack in any other host; the observer's success branch also calls this to
    // leave after the request succeeds.
    override fun onCancelClick() {
        if(requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).removeFragment(this)
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onContinueButtonClick(email: String) {
        // The keyboard is hidden only while both the view and the activity exist, using the window
        // token of this fragment's root view.
        view?.let {
            activity?.let {
                val imm: InputMethodManager =
                    it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
        // The progress bar stays visible until the observer sees a failure; a success closes the
        // screen without hiding it.
        binding.progressBar.show()
        // The endpoint comes from api_version_info in the stored default data, and the email is
        // passed exactly as the form supplied it; the result arrives through loadingLiveData.
        viewModel.loadWithLoading(defaultData.api_version_info?.api_ams_wc_post_send_password_reset_link?.apiUrl!!, email)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as the lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed; the back action itself is defined by
        // BackPressedCallback.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read on every view creation; the theme lookups below and the reset URL in
        // onContinueButtonClick all use this snapshot.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        binding.amsForgotPassword.setListener(this)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A success
        // shows the server text, or the stock reset message when that text is empty, and then
        // closes the screen; a failure stops the spinner and shows the store's message.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { response ->
            if (response is Resource.Success<*>) {
                // The safe cast yields null for a value that is not ForgotPasswordData, so that
                // case also falls through to the stock text.
                val data = (response.value as? ForgotPasswordData)?.message
                if (!data.isNullOrEmpty()) {
                    showToast(data)
                } else {
                    showToast(getString(R.string.reset_pass_message))
                }
                onCancelClick()
            } else if (response is Resource.Failure) {
                binding.progressBar.hide()
                // If errorBody or its message is null, the generic error string is shown instead.
                showToast(response.errorBody?.message ?: getString(R.string.something_went_wrong))
            }
        })
        // The URL joins aws_url, user_id and app_id with slashes, then appends the directory path
        // and the image name with no separator between them. For example, aws_url "h", user 5, app
        // 9, directory "bg/" and image "a.png" give "h/5/9/bg/a.png". A null part appears as the
        // text "null".
        val osBackgroundUrl = defaultData.aws_url.toString() + '/' +
                defaultData.user_id.toString() + '/' +
                defaultData.app_id.toString() + '/' +
                defaultData.aws_directory?.LoginRegister?.LoginBackground?.Background +
                defaultData.theme?.loginSignupScreen?.login_screen_bg_image.toString()
        logError(osBackgroundUrl)
        // A missing or empty layout value marks the old theme, which always centers the form
        // whatever else is configured.
        val oldTheme =
            defaultData.theme?.loginSignupScreen?.login_screen_layout.isNullOrEmpty()
        // In the new theme, "up" maps to TOP, "down" or "bottom" to BOTTOM, and any other value,
        // such as "center", to CENTER.
        val position: AMSViewUtils.LoginLayoutPosition = if (oldTheme)
            AMSViewUtils.LoginLayoutPosition.CENTER
        else
            when (defaultData.theme?.loginSignupScreen?.login_screen_layout) {
                "up" -> AMSViewUtils.LoginLayoutPosition.TOP
                "down", "bottom" -> AMSViewUtils.LoginLayoutPosition.BOTTOM
                else -> AMSViewUtils.LoginLayoutPosition.CENTER
            }
        val amsForgot = binding.amsForgotPassword
        val amsForgotValue = AMSForgotValue()
        amsForgotValue.setEmailHint(getString(R.string.enter_email_address))
        // Falls back to an empty field when the fragment was opened without an "email" argument.
        val email = arguments?.getString("email")  ?: ""
        amsForgotValue.setEmailText(email)
        amsForgotValue.setLabelText(getString(R.string.responsive_quiz_title))
        amsForgotValue.setMessageText(getString(R.string.forgot_password_message))
        amsForgotValue.setContinueBtnText(getString(R.string.continue_btn))
        amsForgotValue.setContinueBtnTextCaps(true)
        amsForgotValue.setBackgroundImage(osBackgroundUrl)
        amsForgotValue.setEmptyEmailErrorString(getString(R.string.empty_email_address))
        amsForgotValue.setInvalidEmailErrorString(getString(R.string.invalid_email_address))
        amsForgotValue.setOldTheme(oldTheme)
        amsForgotValue.setLayoutPosition(position)
        // setPosition gets the raw layout string, or "center" when it is null, alongside the
        // mapped enum given to setLayoutPosition. An empty string passes through unchanged here
        // even though it counts as the old theme above.
        amsForgotValue.setPosition(defaultData.theme?.loginSignupScreen?.login_screen_layout ?: "center")
        // Each color block below runs only when its theme object exists and builds a color model
        // from its app_data. All but the button color pass only the first entry of colorList and
        // skip their setter when that list is null or empty.
        if (defaultData.theme?.loginSignupScreen?.login_screen_button_text_color_object != null) {
            val loginButtonTextColor =
                ThemeColors.createColorModel(defaultData.theme?.loginSignupScreen?.login_screen_button_text_color_object?.app_data)
            val buttonTextColorList = loginButtonTextColor.colorList
            if (buttonTextColorList?.isNonEmpty() == true) {
                amsForgotValue.setButtonTextColorObject(buttonTextColorList.first())
            }
        }
        // The button color is the one block that hands over the whole color model rather than a
        // single entry.
        if (defaultData.theme?.loginSignupScreen?.login_screen_button_color_object != null) {
            val loginButtonColor =
                ThemeColors.createColorModel(defaultData.theme?.loginSignupScreen?.login_screen_button_color_object?.app_data)
            amsForgotValue.setButtonColorObject(loginButtonColor)
        }
        // The cross background reads the same button color object as the block above, so the close
        // control takes the first color of the button palette.
        if (defaultData.theme?.loginSignupScreen?.login_screen_button_color_object != null) {
            val loginCrossColor =
                ThemeColors.createColorModel(defaultData.theme?.loginSignupScreen?.login_screen_button_color_object?.app_data)
            val crossColorList = loginCrossColor.colorList
            if (crossColorList?.isNonEmpty() == true) {
                amsForgotValue.setCrossBackGroundColorObject(crossColorList.first())
            }
        }
        // Secondary and primary text colors are built with createHeaderColorModel, while every
        // other block uses createColorModel.
        if (defaultData.theme?.loginSignupScreen?.login_screen_secondary_text_color_object != null) {
            val loginSecondaryText =
                ThemeColors.createHeaderColorModel(defaultData.theme?.loginSignupScreen?.login_screen_secondary_text_color_object?.app_data)
            val secondaryTextColorList = loginSecondaryText.colorList
            if (secondaryTextColorList?.isNonEmpty() == true) {
                amsForgotValue.setSecondaryTextColorObject(secondaryTextColorList.first())
            }
        }
        if (defaultData.theme?.loginSignupScreen?.login_screen_primary_text_color_object != null) {
            val loginPrimaryText =
                ThemeColors.createHeaderColorModel(defaultData.theme?.loginSignupScreen?.login_screen_primary_text_color_object?.app_data)
            val primaryTextColorList = loginPrimaryText.colorList
            if (primaryTextColorList?.isNonEmpty() == true) {
                amsForgotValue.setPrimaryTextColorObject(primaryTextColorList.first())
            }
        }
        if (defaultData.theme?.loginSignupScreen?.opacity_color_object != null) {
            val loginPrimaryColorModel =
                ThemeColors.createColorModel(defaultData.theme?.loginSignupScreen?.opacity_color_object?.app_data)
            val opacityColorList = loginPrimaryColorModel.colorList
            if (opacityColorList?.isNonEmpty() == true) {
                amsForgotValue.setOpacityColorObject(opacityColorList.first())
            }
        }
        if (defaultData.theme?.loginSignupScreen?.login_signup_screen_text_color_object != null) {
            val loginTextColorModel =
                ThemeColors.createColorModel(defaultData.theme?.loginSignupScreen?.login_signup_screen_text_color_object?.app_data)
            val textColorList = loginTextColorModel.colorList
            if (textColorList?.isNonEmpty() == true) {
                amsForgotValue.setTextColorObject(textColorList.first())
            }
        }
        if (defaultData.theme?.loginSignupScreen?.login_screen_secondary_color_object != null) {
            val loginSecondaryColorModel =
                ThemeColors.createColorModel(defaultData.theme?.loginSignupScreen?.login_screen_secondary_color_object?.app_data)
            val secondaryColorList = loginSecondaryColorModel.colorList
            if (secondaryColorList?.isNonEmpty() == true) {
                amsForgotValue.setSecondaryColorObject(secondaryColorList.first())
            }
        }
        if (defaultData.theme?.loginSignupScreen?.login_screen_primary_color_object != null) {
            val loginPrimaryColorModel =
                ThemeColors.createColorModel(defaultData.theme?.loginSignupScreen?.login_screen_primary_color_object?.app_data)
            val primaryColorList = loginPrimaryColorModel.colorList
            if (primaryColorList?.isNonEmpty() == true) {
                amsForgotValue.setPrimaryColorObject(primaryColorList.first())
            }
        }
        // Runs after every setter has filled amsForgotValue, so the form is drawn from the
        // complete value with the listener already attached.
        amsForgot.createForgotPassword(amsForgotValue)
    }
}
