/*
 * Runs the change-password screen: it builds the form from string resources, sends the three
 * password fields to the server through CartViewModel and shows the server's reply in a bottom
 * sheet. onViewCreated must run first, because it loads defaultData and loginData and subscribes
 * to viewModel.listResult. performChangePassword reads defaultData for the endpoint URL and
 * loginData for the token string. performChangePassword shows the progress bar and fires the
 * request. The observer hides the bar again on each result, then opens a popup that closes the
 * screen on success and leaves it open on failure.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import api.requests.ApiDataSourceLite
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentChangePasswordComposeBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.theme.ShopUtils
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.changePassword.ChangePasswordData
import app.viewmodels.CartViewModel
import base.BaseFragment
import base.DelegatingObserver
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.changePassword.AMSChangePasswordListener
import com.obvomex.baselibrary.changePassword.AMSChangePasswordValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import org.json.JSONObject

/**
 * Acts as the AMSChangePasswordListener of its own form, so the form's submit reaches
 * performChangePassword on this fragment.
 */
class ChangePasswordFragment2 : BaseFragment<CartViewModel, FragmentChangePasswordComposeBinding, ApiDataSourceLite>(),
    AMSChangePasswordListener {

    /**
     * Nullable; when it is null at submit time, performChangePassword returns without sending
     * anything.
     */
    var loginData: LoginData? = null
    /**
     * Set in onViewCreated; reading it before then, as performChangePassword does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultData: DefaultData

    override fun inflateBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ) = FragmentChangePasswordComposeBinding.inflate(inflater, viewGroup, false)

    override fun getViewModelClass(): Class<CartViewModel> {
        return CartViewModel::class.java
    }

    override fun getRepository(): ApiDataSourceLite {
        // Builds the ApiInterface service from BaseFragment's remoteDataSource and wraps it in the
        // repository type named in the class's generics.
        val apiService = remoteDataSource.buildApi(ApiInterface::class.java)
        return ApiDataSourceLite(apiService)
    }

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun onTitleBarLeftButtonClick(buttonType: AMSTitleBar.LeftButtonType) {
        setTitleBar(buttonType, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiData = ApiData.instance
        defaultData = apiData.getDefaultData(requireContext())
        loginData = apiData.getLoginData(requireContext())
        binding.changePasswordView.createChangePasswordScreen(AMSChangePasswordValue().apply {
            // The qualified this is needed because inside apply a plain this is the
            // AMSChangePasswordValue.
            listener = this@ChangePasswordFragment2
            titleBarHeading = getString(R.string.title_change_password)
            oldPasswordLabel = getString(R.string.current_password)
            oldPasswordError = getString(R.string.blank_current_password)
            newPasswordLabel = getString(R.string.new_password)
            newPasswordEmptyError = getString(R.string.blank_new_password)
            // 8 is passed as the format argument of the password_hint string.
            invalidPasswordLength = getString(R.string.password_hint, 8)
            sameCurrentNewPasswordError = getString(R.string.same_current_new_password)
            reenterNewPasswordLabel = getString(R.string.reenter_new_password)
            reenterNewPasswordEmptyError = getString(R.string.reenter_password_hint)
            passwordNotMatchingError = getString(R.string.login_password_not_matching)
            continueBtnText = getString(R.string.confirm)
            passwordCharacterLimit = -1
        })
        // Only the offline state is pushed here at start; true is set only in onInitialize.
        if (!ShopUtils.isNetworkAvailable(requireContext())) {
            binding.changePasswordView.observeInternetConnectivity(false)
        }
        // The observer is bound to viewLifecycleOwner, so it stops with the view and does not pile
        // up when the view is recreated.
        viewModel.listResult.observe(
            viewLifecycleOwner,
            DelegatingObserver(
                { response: Any? ->
                    binding.progressBar.visibility = View.GONE
                    // A success with a null value, or a failure without an errorBody, only hides
                    // the progress bar and shows nothing.
                    if (response is Resource.Success<*> && response.value != null) {
                        val serverResponse = (response.value as ChangePasswordData).message
                        // Success passes isCloseAndExit as true, so the popup's button also leaves
                        // this screen.
                        serverResponse?.let { showCustomPopup("", serverResponse, getString(R.string.continue_btn), true) }
                    } else if (response is Resource.Failure && response.errorBody != null) {
                        // The server's error body carries the reason in its "message" field.
                        val serverResponse = response.errorBody.message
                        serverResponse?.let { showCustomPopup("", it, getString(R.string.continue_btn), false) }
                    }
                })
        )
    }

    override fun onInitialize() {
        binding.changePasswordView.observeInternetConnectivity(true)
    }

    override fun onRelease() {
        binding.changePasswordView.observeInternetConnectivity(false)
    }

    override fun performChangePassword(
        currentPassword: String,
        newPassword: String,
        reenterNewPassword: String
    ) {
        // Shadows the nullable field with a non-null local; without a login nothing is sent and
        // the progress bar stays hidden.
        val loginData = loginData ?: return
        // The keyboard is hidden only when both the view and the activity exist; if either is
        // missing this step is just skipped.
        view?.let { view ->
            activity?.let {
                val imm: InputMethodManager =
                    it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        // The token is token_type, a space, then access_token; for example, "t1" and "a2" give "t1
        // a2". The map keys are the field names the endpoint receives.
        viewModel.launchCartRequest(
            defaultData.api_version_info?.api_ams_wc_post_user_profile_change_password?.apiUrl!!,
            loginData.token_type + " " + loginData.access_token,
            hashMapOf(
                "old_password" to currentPassword,
                "new_password" to newPassword,
                "confirm_password" to reenterNewPassword
            )
        )
    }

    /**
     * Shows a bottom sheet whose single button dismisses it and, for a close-and-exit popup, pops
     * this screen off the back stack. If building or showing it throws, the message falls back to
     * a short toast.
     */
    fun showCustomPopup(
        defaultMessage: String?,
        popupMessage: String?,
        positiveButtonText: String?,
        isCloseAndExit: Boolean
    ) {
        try {
            val fragment = BottomSheetCommonFragment()
            val args = Bundle()
            args.putString("bottom_sheet", "custom_popup")
            fragment.arguments = args
            val bottomSheetModel = BottomSheetModel()
            bottomSheetModel.dialogTitle = defaultMessage
            bottomSheetModel.dialogDescription = popupMessage
            bottomSheetModel.positiveButtonText = positiveButtonText
            // Close-and-exit turns off both the cross and outside-touch dismissal, so the sheet
            // closes only through its button and the exit step can't be skipped.
            bottomSheetModel.showCrossButton = !isCloseAndExit
            bottomSheetModel.cancellableOnTouchOutside = !isCloseAndExit
            fragment.config  = bottomSheetModel
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
            fragment.listener = BottomSheetCommonFragment.Listener {
                fragment.dismiss()
                // The screen leaves the home stack as its title bar's back button does.
                if (isCloseAndExit) {
                    setTitleBar(AMSTitleBar.LeftButtonType.BACK, this@ChangePasswordFragment2)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(requireContext(), popupMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
