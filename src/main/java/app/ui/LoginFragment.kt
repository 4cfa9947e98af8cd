/*
 * Drives a configurable login screen and turns its user actions into network requests.
 * onViewCreated loads the cached DefaultData, derives theme values from it (image URLs, layout
 * position, icon shape, which email, social and "Or" groups show), hands them to amsLoginView in
 * one AMSLoginValue, and registers the fragment as that view's AMSLoginListener. The listener
 * methods hide the keyboard, show the progress bar and call the view model with endpoint URLs
 * taken from defaultData. Results arrive on view-model live data observed in onViewCreated, so
 * defaultData and those observers exist before any listener callback can fire. Leaving the screen
 * either runs a pending callback from the shared activity view model or goes home, depending on
 * the host activity and launchHomeDirectly.
 */
package app.ui

import app.viewmodels.getVerifyUser
import app.viewmodels.registerUser
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentLoginBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity

import base.BaseFragment
import core.BaseRepository
import api.requests.LoginApiHolder
import app.viewmodels.CheckoutViewModel
import app.viewmodels.LoginViewModel
import app.viewmodels.RewardPointsViewModel

import app.theme.ShopUtils
import app.theme.ThemeColors
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.login.AMSLoginListener
import com.obvomex.baselibrary.login.AMSLoginValue
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson

import io.sentry.android.core.SentryLogcatAdapter

/**
 * The three type arguments must agree with what getViewModelClass, inflateBinding and
 * getRepository return below.
 */
class LoginFragment : BaseFragment<CheckoutViewModel, FragmentLoginBinding, LoginApiHolder>(), AMSLoginListener {

    /**
     * Assigned in onViewCreated. Every request method reads its endpoint URL from it, so calling
     * one before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var defaultData: DefaultData
    /**
     * Read by fetchUserProfile to build the token header, so it must hold the current login before
     * that call, or reading it throws.
     */
    lateinit var loginData: LoginData
    /**
     * When true, success and cancel start HomeActivity. When false, the fragment removes itself
     * through a cast to HomeActivity, so false needs a HomeActivity host.
     */
    var launchHomeDirectly = true
    

    /**
     * Activity-scoped, so loginResult, successLiveData, callback and isLaunchFlow are the same
     * instance that other fragments in this activity see.
     */
    val sharedViewModel by activityViewModels<LoginViewModel>()
    
    /**
     * Activity-scoped like sharedViewModel, so it is shared with every fragment of the host
     * activity.
     */
    val loginViewModel by activityViewModels<RewardPointsViewModel>()

    /**
     * Stays null for a regular login; onCreate fills it from the "bookmark_item_id" argument.
     */
    var bookmarkItemId: String? = null
    /**
     * Null when there is no arguments bundle at all; false when a bundle exists without
     * "bookmark_action".
     */
    var bookmarkAction: Boolean? = null
    // Set by the screen that asked for a bookmark before login; run once the login succeeds.
    var bookmarkCompletionHandler: ((String, Boolean) -> Unit)? = null

    // Exit on dismiss flag
    var exitOnDismiss: Boolean = false

    /**
     * Must match the first type argument of BaseFragment; all requests in this file go through
     * this CheckoutViewModel.
     */
    override fun getViewModelClass(): Class<CheckoutViewModel> {
        return CheckoutViewModel::class.java
    }

    /**
     * Reads launch arguments and registers back handling before any view exists, so both are ready
     * for the first interaction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Get exitOnDismiss extra
        exitOnDismiss = arguments?.getBoolean("iap_app_launch_exit_on_dismiss", false) ?: false
        
        // Extract bookmark intent from arguments
        arguments?.let { bundle ->
            bookmarkItemId = bundle.getString("bookmark_item_id")
            // The default false means an item id sent without an action is read as action false.
            bookmarkAction = bundle.getBoolean("bookmark_action", false)
            // Logged at error level under the tag BookMarkReSync, so the extracted values and the
            // branch below land in the same trace.
            SentryLogcatAdapter.e("BookMarkReSync", 
                "LoginFragment: onCreate - extracted bookmark intent - itemId: $bookmarkItemId, action: $bookmarkAction")
        }
        if (bookmarkItemId == null) {
            SentryLogcatAdapter.e("BookMarkReSync", "LoginFragment: onCreate - NO bookmark intent found (regular login)")
        } else {
            SentryLogcatAdapter.e("BookMarkReSync", "LoginFragment: onCreate - BOOKMARK intent found for item: $bookmarkItemId")
        }

        // Handle back button press
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            // There are three outcomes. With exitOnDismiss set, a confirmation sheet appears. In
            // MainActivity, finishAffinity closes the whole task. Elsewhere, the back press passes
            // on to the next handler.
            override fun handleOnBackPressed() {
                if (exitOnDismiss) {
                    showExitDialog()
                } else {
                    if (requireActivity() is MainActivity) {
                        ActivityCompat.finishAffinity(requireActivity())
                    } else {
                        // Disabling first is required; otherwise re-dispatching onBackPressed
                        // would reach this same enabled callback again and repeat forever.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        })
    }

    /**
     * attachToParent is false because the fragment manager attaches the returned root itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the ApiInterface client from remoteDataSource and wraps it with the application,
     * matching the LoginApiHolder type argument.
     */
    override fun getRepository(): BaseRepository {
        val api =
            remoteDataSource.buildApi(ApiInterface::class.java)
        return LoginApiHolder(api, requireActivity().application)
    }

    
    /**
     * Password login posts to the same api_ams_wc_login endpoint as Google login. login_type "0"
     * and blank social fields tell the two apart (Google sends "2"). The !! throws if the config
     * lacks that endpoint.
     */
    override fun loginExistingUser(email: String, password: String) {
        view?.let { v ->
            activity?.let { a ->
                val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flags 0 is the plain hide request; it runs only while both the view and the
                // activity exist.
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        // Made visible here and hidden again by the result observers.
        binding.progressBar.visibility = View.VISIBLE
        // The response comes back through the view-model live data observed in onViewCreated, not
        // as a return value.
        viewModel.search(
            defaultData.api_version_info?.api_ams_wc_login?.apiUrl!!, hashMapOf(
                "username" to email,
                "password" to password,
                "login_type" to "0",
                "social_access_token" to "",
                "social_id" to ""
            )
        )
    }

    
    /**
     * Hidden again on resume as well as on start, so the bars stay hidden after any pause that did
     * not stop the fragment.
     */
    override fun onResume() {
        super.onResume()
        if (requireActivity() is HomeActivity) {
            (activity as HomeActivity).hideBottomBar()
            (activity as HomeActivity).hideToolbar()
        }
    }

    override fun onStart() {
        super.onStart()
        // Covers returning to this screen after another activity covered it, which calls onStart
        // before onResume.
        if (requireActivity() is HomeActivity) {
            (activity as HomeActivity).hideBottomBar()
            (activity as HomeActivity).hideToolbar()
        }
    }

    /**
     * Restores the host chrome. updateBottomBarVisibility lets HomeActivity decide whether the
     * bottom bar comes back, while the toolbar is shown unconditionally.
     */
    override fun onStop() {
        super.onStop()
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).updateBottomBarVisibility()
            (activity as HomeActivity).showToolbar()
        }
    }

    /**
     * Order matters: defaultData is set before the login view is configured and before any
     * observer can deliver a result that uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (requireActivity() is MainActivity) {
            (activity as MainActivity).prepareLoginScreen()
        }

        // Observe callback from shared view model
        sharedViewModel.loginResult.observe(viewLifecycleOwner, { resultCode ->
            runPendingCallback()
        })

        // Loaded on every view creation, so a recreated view picks up the current cached config.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())

        
        // Stays empty when the theme has no logo image. Otherwise it joins aws_url, user_id,
        // app_id, the logo directory and the file name; for example base "B", user 5, app 9,
        // directory "login/" and file "a.png" give "B/5/9/login/a.png".
        var backgroundImageURL = ""
        if (defaultData.theme?.loginSignupScreen?.login_screen_app_logo_image != null) {
            backgroundImageURL = 
                "${defaultData.aws_url}/${defaultData.user_id}/${defaultData.app_id}/${defaultData.aws_directory?.LoginRegister?.LoginLogo?.Logo}${defaultData.theme?.loginSignupScreen?.login_screen_app_logo_image}"
        }
        


        // The theme's own user_id wins only when it is non-null and non-zero. A theme user_id of
        // 42 gives 42; 0 or null falls back to defaultData.user_id.
        val loginUserID = if (defaultData.theme?.loginSignupScreen?.user_id != null && (defaultData.theme?.loginSignupScreen?.user_id == null || defaultData.theme?.loginSignupScreen?.user_id != 0)) {
            defaultData.theme?.loginSignupScreen?.user_id
        } else {
            defaultData.user_id
        }



        // Unlike the logo URL, this one is always built, even when login_screen_bg_image is
        // absent.
        val backgroundImageURL1 = "${defaultData.aws_url}/$loginUserID/${defaultData.app_id}/${defaultData.aws_directory?.LoginRegister?.LoginBackground?.Background}${defaultData.theme?.loginSignupScreen?.login_screen_bg_image}"


        // A null or empty value gives CENTER. "down" and "bottom" both map to BOTTOM, "up" maps to
        // TOP, and any other string falls to CENTER.
        val layoutPosition = if (defaultData.theme?.loginSignupScreen?.login_screen_layout.isNullOrEmpty()) {
            AMSViewUtils.LoginLayoutPosition.CENTER
        } else {
            when (defaultData.theme?.loginSignupScreen?.login_screen_layout) {
                "down" -> AMSViewUtils.LoginLayoutPosition.BOTTOM
                "up" -> AMSViewUtils.LoginLayoutPosition.TOP
                "center" -> AMSViewUtils.LoginLayoutPosition.CENTER
                "bottom" -> AMSViewUtils.LoginLayoutPosition.BOTTOM
                else -> AMSViewUtils.LoginLayoutPosition.CENTER
            }
        }
        

        // CIRCLE is the result for null, empty and unrecognised shape names alike.
        val socialIconShape = if (!defaultData.theme?.loginSignupScreen?.login_screen_social_icons_shape.isNullOrEmpty()) {
            when (defaultData.theme?.loginSignupScreen?.login_screen_social_icons_shape) {
                "rectangle" -> AMSViewUtils.SocialLoginIconType.RECTANGLE
                "square" -> AMSViewUtils.SocialLoginIconType.SQUARE
                "oval" -> AMSViewUtils.SocialLoginIconType.OVAL
                "circle" -> AMSViewUtils.SocialLoginIconType.CIRCLE
                else -> AMSViewUtils.SocialLoginIconType.CIRCLE
            }
        } else {
            AMSViewUtils.SocialLoginIconType.CIRCLE
        }

        // A missing value reads as 0; only exactly 1 turns stacking on at setStackStatus.
        val stackStatus = defaultData.theme?.loginSignupScreen?.login_screen_social_icons_stack_status ?: 0


        // These defaults hold when general_settings is absent: no Google or Facebook, the email
        // group shown, and no social or "Or" group.
        var isGoogleSignInEnabled = false
        var isFacebookSignInEnabled = false
        var enableEmailLayout = true
        var isSocialSignInEnabled = false
        var isOrLayoutEnabled = false

        // All five flags are overwritten only inside this block.
        defaultData.theme?.app_settings?.general_settings?.let { generalSettings ->
            isGoogleSignInEnabled = generalSettings.social_login_google_allowed_bool == 1
            // The provider flags need exactly 1, unlike the social-group flag below, which only
            // excludes 0.
            isFacebookSignInEnabled = generalSettings.social_login_fb_allowed_bool == 1

            // is email band enabled
            enableEmailLayout =
                if (defaultData.theme?.loginSignupScreen?.login_screen_layout != null && defaultData.theme?.loginSignupScreen?.login_screen_layout!!.isNotEmpty()) {
                    // The enable_login_with_email setting is honoured only for the new theme,
                    // meaning a non-empty layout; the old theme always shows the email group.
                    generalSettings.enable_login_with_email == 1
                } else {
                    true
                }


            // Social icons are hidden only when both providers are explicitly disabled
            isSocialSignInEnabled = !(generalSettings.social_login_fb_allowed_bool == 0 &&
                    generalSettings.social_login_google_allowed_bool == 0)

            // The "Or" separator shows only when both groups are visible. With Google null and
            // Facebook 0, the social group is shown even though neither provider flag is true.
            isOrLayoutEnabled = enableEmailLayout && isSocialSignInEnabled
        }

        // Everything below configures the login view once per view creation.
        binding.apply {

            // Set before openLoginScreen so any callback the view raises while opening already
            // reaches this fragment.
            amsLoginView.setListener(this@LoginFragment)

            amsLoginView.openLoginScreen(
                AMSLoginValue().apply {

                    // Background
                    setBackgroundBitmap(ShopUtils.loadedBitmap)
                    // Both a preloaded bitmap from ShopUtils and this URL are handed over; the
                    // view receives both.
                    setBackgroundImage(backgroundImageURL1)

                    // And text
                    setAndText(getString(R.string.login_and))
                    // Login screen app logo image
                    setAppLogoImage(backgroundImageURL)

                    // Button color object
                    defaultData.theme?.loginSignupScreen?.login_screen_button_color_object?.app_data?.let { appData ->
                        setButtonColorObject(ThemeColors.createColorModel(appData))
                    }

                    // Button text color object
                    defaultData.theme?.loginSignupScreen?.login_screen_button_text_color_object?.app_data?.let { appData ->
                        setButtonTextColorObject(
                            ThemeColors.createColorModel(appData).colorList?.get(0)
                        )
                    }

                    // Continue Button Text
                    setContinueButtonText(getString(R.string.login_continue))
                    // Email screen enter email text
                    setEmailHint(getString(R.string.fill_your_email))
                    // Is OTP enabled?
                    setOTPEnabled(defaultData.service == 6)
                    // Forgot password text
                    setForgotPasswordString(getString(R.string.forgot_password_label))

                    // Is Facebook login enabled?
                    setFacebookLoginEnabled(isFacebookSignInEnabled)
                    // Is Google login enabled?
                    setGoogleLoginEnabled(isGoogleSignInEnabled)

                    // Show email layout
                    setShowEmailGroup(enableEmailLayout)

                    // Show "Or" group
                    setShowOrGroup(isOrLayoutEnabled)

                    // Show social icon
                    setShowSocialIcon(isSocialSignInEnabled)

                    // Is Old Theme?
                    setOldTheme(defaultData.theme?.loginSignupScreen?.login_screen_layout.isNullOrEmpty())

                    // Tnc enabled
                    setTncEnabled(!defaultData.theme?.app_settings?.general_settings?.website_terms_conditions_page_url.isNullOrEmpty())

                    // Layout position
                    setLayoutPosition(layoutPosition)

                    // New Password Hint
                    setNewPasswordHint(getString(R.string.login_password))

                    // Color Object
                    defaultData.theme?.loginSignupScreen?.opacity_color_object?.app_data?.let { appData ->
                        val colors = ThemeColors.createColorModel(appData).colorList
                        // Only the first colour of the model is used, and an empty or null list
                        // leaves the view's default in place.
                        if (!colors.isNullOrEmpty()) {
                            setOpacityColorObject(colors.first())
                        }
                    }

                    // Password screen enter password text
                    setPasswordHint(getString(R.string.login_password))

                    // Login primary color object
                    defaultData.theme?.loginSignupScreen?.login_screen_primary_color_object?.app_data?.let { appData ->
                        val colors = ThemeColors.createColorModel(appData).colorList
                        // Same first-colour rule as the opacity colour.
                        if (!colors.isNullOrEmpty()) {
                            setPrimaryColorObject(colors.first())
                        }
                    }

                    // Login primary text color object
                    defaultData.theme?.loginSignupScreen?.login_screen_primary_text_color_object?.app_data?.let { appData ->
                        val colors = ThemeColors.createHeaderColorModel(appData).colorList
                        // Text colours go through createHeaderColorModel rather than
                        // createColorModel.
                        if (!colors.isNullOrEmpty()) {
                            setPrimaryTextColorObject(colors.first())
                        }
                    }

                    // Privacy policy text
                    setPrivacyPolicyText(getString(R.string.privacy_policy))

                    // Login secondary color object
                    defaultData.theme?.loginSignupScreen?.login_screen_secondary_color_object?.app_data?.let { appData ->
                        val colors = ThemeColors.createColorModel(appData).colorList
                        // Same first-colour rule, built with createColorModel.
                        if (!colors.isNullOrEmpty()) {
                            setSecondaryColorObject(colors.first())
                        }
                    }

                    // Login secondary text color object
                    defaultData.theme?.loginSignupScreen?.login_screen_secondary_text_color_object?.app_data?.let { appData ->
                        val colors = ThemeColors.createHeaderColorModel(appData).colorList
                        // Same as the primary text colour: header colour model, first entry only.
                        if (!colors.isNullOrEmpty()) {
                            setSecondaryTextColorObject(colors.first())
                        }
                    }

                    
                    // Show cancel button unless guest browsing is explicitly disallowed
                    setShowCancelButton(
                        !exitOnDismiss && 
                        (defaultData.theme?.app_settings?.general_settings?.guest_browsing_allowed_bool ?: 1) == 1
                    )

                    // Social icon shape
                    setSocialIconShape(socialIconShape)
                    // Stack status
                    setStackStatus(stackStatus == 1)

                    // Terms And Conditions Text
                    setTermsAndConditionsText(getString(R.string.terms_and_conditions))

                    // Login/User Profile text color object
                    defaultData.theme?.loginSignupScreen?.login_signup_screen_text_color_object?.app_data?.let { appData ->
                        val colors = ThemeColors.createColorModel(appData).colorList
                        // First colour only; skipped when the list is empty.
                        if (!colors.isNullOrEmpty()) {
                            setTextColorObject(colors.first())
                        }
                    }


                    // Text Font Size
                    setTextFontSize(defaultData.theme?.loginSignupScreen?.login_signup_screen_text_font_size ?: "")

                    // Tnc full text
                    setTncFullText(getString(R.string.login_screen_and_tnc))

                    // Welcome text
                    setWelcomeText(defaultData.theme?.loginSignupScreen?.login_signup_screen_text ?: "")
                    
                    // Set these texts
                    setEmptyEmailErrorString(getString(R.string.empty_email))
                    // These setters run after the earlier ones, so their values win. For example,
                    // the new-password hint ends as password_insight, not login_password.
                    setInvalidEmailErrorString(getString(R.string.email_invalid))
                    setEmptyPasswordErrorString(getString(R.string.password_empty))
                    // Overrides the new-password hint set earlier in this block.
                    setNewPasswordHint(getString(R.string.password_insight))
                    setPasswordHint(getString(R.string.login_password))

                    // Checked after setOldTheme above, on the same AMSLoginValue.
                    if (isOldTheme()) {
                        // Text Font Style
                        setTextFontStyle(defaultData.theme?.loginSignupScreen?.login_signup_screen_text_font_family ?: "")
                    }
                })
        }

        // Opened from a launch screen, a login starts home; opened inside the app, it returns to its screen.
        LoginResultHandler(this, 1)(sharedViewModel.isLaunchFlow)
        // Observers are tied to viewLifecycleOwner, so they detach with the view and a recreated
        // view registers fresh ones without duplicates.
        viewModel.loginLiveData.observe(
            viewLifecycleOwner, loginListener1
        )
        viewModel.registerLiveData.observe(
            viewLifecycleOwner, loginListener2
        )
        // Errors from any request in this file arrive here.
        viewModel.errorLiveData.observe(
            viewLifecycleOwner, LoginResultHandler(this, 4)
        )

        viewModel.otpLiveData.observe(
            viewLifecycleOwner, loginListener5
        )

        // Receives the profile response requested by fetchUserProfile after saveLoginData.
        viewModel.profileLiveData.observe(
                viewLifecycleOwner, LoginResultHandler(this, 6)
        )


        // Together with loginResult above, two different emissions can reach runPendingCallback;
        // clearing the callback before running it keeps it to a single run.
        sharedViewModel.successLiveData.observe(
            viewLifecycleOwner, loginListener7
        )

    }

    /**
     * The payload is ignored; any emission only tries the pending callback.
     */
    private var loginListener7: (app.obrilix.android.network.Result) -> Unit =
        { response: app.obrilix.android.network.Result ->
            runPendingCallback()
        }

    /**
     * Hides the progress bar first. A Success with non-null data goes home or removes the
     * fragment, and a Success with null data does nothing. An Error shows a dialog only when it
     * has a message.
     */
    private var loginListener6 =
            { response: app.obrilix.android.network.Result ->
                binding.progressBar.visibility = View.GONE
                when (response) {
                    is app.obrilix.android.network.Result.Success -> {
                        response.data?.let { data ->
                            if (launchHomeDirectly) {
                                val intent = Intent(requireActivity(), HomeActivity::class.java)
                                // CLEAR_TOP with NEW_TASK reuses the task. closeLoginScreen
                                // instead uses CLEAR_TASK, which empties the task first.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                requireActivity().startActivity(intent)
                            } else {
                                (requireActivity() as HomeActivity).removeFragment(this)
                            }
                        }
                    }
                    is app.obrilix.android.network.Result.Error -> {


                        if (!response.message.isNullOrEmpty()) {
                            showErrorDialog(getString(R.string.error), response.message)
                        }
                    }
                    is app.obrilix.android.network.Result.Loading -> {

                    }
                }
            }


    // The observer for this live data is the case of LoginResultHandler that reads its payload.
    private var loginListener5: (Any?) -> Unit = LoginResultHandler(this, 2)


    /**
     * Success data is ignored. The error dialog is wrapped in try because getString and
     * requireActivity throw IllegalStateException once the fragment is detached.
     */
    private var loginListener4 =
        { response: app.obrilix.android.network.Result ->
            binding.progressBar.visibility = View.GONE
            when (response) {
                is app.obrilix.android.network.Result.Success -> {
                    response.data?.let { data ->
                    }
                }
                is app.obrilix.android.network.Result.Error -> {


                    try {
                        if (!response.message.isNullOrEmpty()) {
                            showErrorDialog(getString(R.string.error), response.message)
                        }
                    } catch (ignore: Exception) {}
                }
                is app.obrilix.android.network.Result.Loading -> {

                }
            }
        }

    /**
     * Needs the fragment attached; requireActivity throws otherwise.
     */
    override fun getApplication2(): Application {
        return requireActivity().application
    }

    // The observer for this live data is the case of LoginResultHandler that reads its payload.
    private var loginListener2: (Any?) -> Unit = LoginResultHandler(this, 3)


    /**
     * Save data to shared pref
     */
    fun saveLoginData(data: LoginData) {
        // Marks the user logged in with apply, an asynchronous write, then stores the login as
        // JSON through ApiData before requesting the profile.
        requireContext().apply {
            val editor =
                getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            editor.putBoolean("isLoggedIn", true)
            editor.apply()

            ApiData.getInstance().setLoginData(this, Gson().toJson(data))
            // fetchUserProfile reads the loginData field, not the data argument, so the field must
            // already hold this same login.
            fetchUserProfile()
        }
    }

    fun fetchUserProfile() {
        // The header value is token_type, a space, then access_token; for example "Bearer abc".
        // The !! calls throw if the endpoint is missing.
        viewModel.getUserProfile(defaultData.api_version_info?.api_ams_wc_get_user_profile?.apiUrl!!, "${loginData.token_type} ${loginData.access_token}")
    }

    /**
     * Sends email and otp to api_ams_verify_otp; the answer arrives through the view-model
     * observers.
     */
    override fun verifyOTP(email: String, otp: String) {
        view?.let { v ->
            activity?.let { a ->
                val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        // search is reused for the OTP request with a different endpoint and form fields.
        viewModel.search(
            defaultData.api_version_info?.api_ams_verify_otp?.apiUrl!!, hashMapOf(
                "email" to email,
                "otp" to otp
            )
        )
    }

    // The observer for this live data is the case of LoginResultHandler that reads its payload.
    private var loginListener1: (Any?) -> Unit = LoginResultHandler(this, 5)


    override fun performGoogleLogin() {
        // requestEmail makes account.email available in onActivityResult, where it becomes the
        // username.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        // Request code 102 is the only code onActivityResult acts on.
        startActivityForResult(GoogleSignIn.getClient(requireActivity(), gso).signInIntent, 102)
    }

    
    /**
     * Shows a bottom sheet in the "custom_popup" style with a close cross. If building or showing
     * it throws, a short Toast with the message, or an empty string, appears instead.
     */
    fun showErrorDialog(title: String?, message: String?) {
        try {
            val fragment = BottomSheetCommonFragment()
            val args = Bundle()
            args.putString("bottom_sheet", "custom_popup")
            fragment.arguments = args

            val data = BottomSheetModel()
            data.dialogTitle = title
            data.dialogDescription = message
            data.showCrossButton = true

            fragment.config = data
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
            // The listener is attached after show and only dismisses the sheet.
            fragment.setListener(BottomSheetCommonFragment.Listener { fragment.dismiss() })
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(requireContext(), message ?: "", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The order is: the exit dialog when exitOnDismiss is set, then the pending callback, then the
     * default exit. A run callback ends the method because runPendingCallback has already removed
     * the fragment.
     */
    override fun closeLoginScreen() {
        // Show exit dialog if exitOnDismiss is true
        if (exitOnDismiss) {
            showExitDialog()
            return
        }

        // Check for pending callback
        val hasCallback = runPendingCallback()
        
        if (hasCallback) {
            // Callback was executed
            return
        } else {
            // No callback, standard cancel behavior
            if (launchHomeDirectly) {
                val intent = Intent(requireActivity(), HomeActivity::class.java)
                // CLEAR_TASK empties the current task, so back from home does not return to this
                // login screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                requireActivity().startActivity(intent)
            } else {
                (requireActivity() as HomeActivity).removeFragment(this)
            }
        }
    }

    /**
     * Hides the keyboard and opens ForgotPasswordFragment with the typed email in its arguments.
     */
    override fun openForgotPasswordScreen(email: String) {

        view?.let { v ->
            activity?.let { a ->
                val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        val fragment = ForgotPasswordFragment()

        val bundle = Bundle()
        bundle.putString("email", email)
        fragment.arguments = bundle

        if (requireActivity() is HomeActivity) {
            openFragment(fragment)
        } else if (requireActivity() is MainActivity) {
            // In MainActivity the screen is added over fl_parent with slide and fade animations
            // and a back-stack entry, so back returns to this login screen.
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_out,
                    R.anim.slide_out
                )
                .add(R.id.fl_parent, fragment).addToBackStack(null)
                .commit()
        } else {
            openFragment(fragment)
        }
    }

    /**
     * Both openPrivacyPolicy and openTnc land here, so both show
     * website_terms_conditions_page_url. The !! throws when that URL is missing.
     */
    private fun openTermsPage() {
        val fragment: Fragment = WebViewFragment()
        val bundle = Bundle()
        bundle.putString(
            "url",
            defaultData.theme?.app_settings?.general_settings?.website_terms_conditions_page_url!!
        )
        fragment.arguments = bundle
        if (requireActivity() is HomeActivity) {
            openFragment(fragment)
        } else {
            openFragment(fragment)
        }
    }

    override fun openPrivacyPolicy() {
        openTermsPage()
    }

    override fun openTnc() {
        openTermsPage()
    }


    /**
     * Handles on activity results
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 102, the Google sign-in started in performGoogleLogin, is handled.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102) {

            // getResult throws ApiException when sign-in failed or was cancelled, which the catch
            // below turns into a dialog.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                binding.progressBar.visibility = View.VISIBLE
                // Google login uses login_type "2" with an empty password and sends the ID token
                // and account id as the social fields. Null values become empty strings.
                viewModel.search(
                    defaultData.api_version_info?.api_ams_wc_login?.apiUrl!!,
                    hashMapOf(
                        "username" to (account.email ?: ""),
                        "password" to "",
                        "login_type" to "2",
                        "social_access_token" to (account.idToken ?: ""),
                        "social_id" to (account.id ?: "")
                    )
                )
            } catch (e: ApiException) {
                e.printStackTrace()
                // The status code appears both in the log and in the dialog text.
                SentryLogcatAdapter.e(LoginFragment::class.java.name, "signInResult:failed code=" + e.statusCode)
                showErrorDialog("Error Contacting Google", "signInResult:failed code=" + e.statusCode)
            }
        } 
    }
    
    /**
     * Hides the keyboard, then registers only when the trimmed password is non-empty. A blank
     * password instead shows a Toast with the text returned by downloadLanguageStaticModel. The
     * email is passed on unchecked.
     */
    override fun registerNewUser(email: String, password: String) {
        view?.let { v ->
            activity?.let { a ->
                val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        if (password.trim().isNotEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.registerUser(
                defaultData.api_version_info?.api_ams_wc_register?.apiUrl!!, email, password
            )
        } else {
            // Show error
            AMSLanguageUtils
                .downloadLanguageStaticModel(resources.getString(R.string.empty_password)) { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
        }
    }

    /**
     * Starts the user-verification request for the email. resendOTP reuses this method, so
     * resending repeats the same request.
     */
    override fun onEmailEntered(email: String) {
        view?.let { v ->
            activity?.let { a ->
                val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getVerifyUser(defaultData.api_version_info?.api_ams_wc_verify_user?.apiUrl!!, email)
    }
    
    override fun resendOTP(email: String) {
        onEmailEntered(email)
    }

    /**
     * Show exit confirmation dialog
     */
    private fun showExitDialog() {
        // The sheet cannot be dismissed by touching outside it, and Continue only dismisses it.
        // Cancel, or any failure while building or showing the sheet, ends every activity in the
        // task through finishAffinity.
        try {
            val fragment = BottomSheetCommonFragment()

            val args = Bundle()
            args.putString("bottom_sheet", "custom_popup")
            fragment.arguments = args

            val data = BottomSheetModel()
            data.dialogTitle = getString(R.string.need_to_subscribe_title)
            data.dialogDescription = getString(R.string.need_to_subscribe_message)

            data.showCrossButton = true
            data.positiveButtonText = getString(R.string.ams_continue)
            data.negativeButtonText = getString(R.string.cancel)
            data.isCancellableOnTouchOutside = false
            fragment.config = data
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
            // Continue keeps the login screen open; cancel leaves the app, as the failure path below does.
            fragment.setListener(object : BottomSheetCommonFragment.Listener {
                override fun onPositiveClick() {
                    fragment.dismiss()
                }

                override fun onNegativeClick() {
                    fragment.dismiss()
                    requireActivity().finishAffinity()
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Finish activity if ex occured
            requireActivity().finishAffinity()
        }
    }

    /**
     * Runs the pending callback if available and removes the fragment
     * @return true if callback was executed, false otherwise
     */
    private fun runPendingCallback(): Boolean {
        // Runs only in a HomeActivity host.
        if (requireActivity() !is HomeActivity) return false

        val cb = sharedViewModel.callback
        // Cleared before running, so a second trigger finds null and returns false.
        sharedViewModel.callback = null
        if (cb != null) {
            // Removal and the callback run in separate try blocks, so a failed removal still lets
            // the callback run.
            try {
                // Hide keyboard before running callback/removing fragment
                 view?.let { currentView ->
                     activity?.let { a ->
                         val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                         imm.hideSoftInputFromWindow(currentView.windowToken, 0)
                     }
                 }
                (requireActivity() as HomeActivity).removeFragment(this)
            } catch (e: Exception) { e.printStackTrace() }
            // Runs after the fragment is removed; an exception is printed and the method still
            // reports true.
            try { cb.invoke() } catch (e: Exception) { e.printStackTrace() }
            return true
        }
        return false
    }
}
