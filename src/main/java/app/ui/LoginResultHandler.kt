/*
 * Dispatches untyped observer callbacks for a login fragment to one branch, chosen by the
 * caseIndex fixed at construction, and casts the value to the type that branch expects. The
 * branches share state through the fragment: case 1 stores launchHomeDirectly, and cases 3 and 5
 * set loginData. Case 6 later reads loginData to build its auth header, and case 4 reads
 * launchHomeDirectly and exitOnDismiss to decide how to leave the screen. Along the way the result
 * branches persist login data, profile data, wishlist, bookmarks and cookies through ApiData.
 * Every Failure branch that shows a dialog falls back to a generic string when the server message
 * is missing.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.view.isVisible
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentLoginBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.network.models.login.VerifyUserData
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.obrilix.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.google.gson.Gson
import io.sentry.android.core.SentryLogcatAdapter
import app.viewmodels.CheckoutViewModel
import app.viewmodels.RewardPointsViewModel

/**
 * Handler for all LoginFragment observers
 */
class LoginResultHandler(private val fragment: LoginFragment, private val caseIndex: Int) : (Any?) -> Unit {
    /**
     * p1 must match the type the selected branch casts to; a mismatched type makes the cast throw
     * ClassCastException before anything runs.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Case 0: shows the given message as a toast
            0 -> {
                // requireContext throws if the fragment is detached, so this branch assumes it is
                // still attached; the default branch below checks isAdded first.
                val message = p1 as String
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            
            // Case 1: Observer for isFromLaunchScreen
            1 -> {
                // Case 4 reads this flag later to decide between restarting into HomeActivity and
                // just removing the fragment.
                fragment.launchHomeDirectly = p1 as Boolean
            }
            
            // Case 2: Observer for emailData
            2 -> {
                // Null is accepted by the nullable cast and handled by the empty null branch;
                // other Resource subtypes match no branch and are ignored.
                when (val emailData = p1 as Resource<*>?) {
                    is Resource.Success -> {
                        // The cast assumes the fragment's binding is a FragmentLoginBinding.
                        val binding = fragment.binding as FragmentLoginBinding
                        binding.progressBar.isVisible = false
                        // no account exists for this email
                        if ((emailData.value as VerifyUserData).user_login.isNullOrEmpty()) {
                            // Service 6 takes the non-registration view even when no account
                            // exists. Only service 5 checks account_settings; every other service
                            // value uses ams_users_can_register.
                            if (fragment.defaultData.service == 6) {
                                // OTP login screen
                                binding.amsLoginView.onEmailVerified(isNewEmailSuccess = false)
                            } else if (fragment.defaultData.service == 5) {
                                // registration depends on the account settings
                                val loginOption =
                                    fragment.defaultData.account_settings?.any { it.id == "woocommerce_enable_myaccount_registration" && it.value == "yes" }
                                // loginOption is a nullable Boolean. Example: account_settings is
                                // null, so any is never called and loginOption is null; null ==
                                // true is false, so the error view is shown, the same as closed
                                // registration.
                                if (loginOption == true) {
                                    // registration is open: show the register screen
                                    binding.amsLoginView.onEmailVerified(isNewEmailSuccess = true)
                                } else {
                                    // email not found error screen
                                    binding.progressBar.isVisible = false
                                    // Hiding the progress bar again here is redundant with the
                                    // line above the branching, but harmless.
                                    binding.amsLoginView.onErrorDisplay()
                                }
                            } else {
                                // With any service other than 5 or 6, this flag alone decides
                                // between the error view and the register view.
                                if (!fragment.defaultData.ams_users_can_register) {
                                    binding.progressBar.isVisible = false
                                    // email not found error screen
                                    binding.amsLoginView.onErrorDisplay()
                                } else {
                                    // registration is open: show the register screen
                                    binding.amsLoginView.onEmailVerified(isNewEmailSuccess = true)
                                }
                            }
                            
                        } else {
                            // existing account: login screen
                            binding.amsLoginView.onEmailVerified(isNewEmailSuccess = false)
                        }
                        // the OTP was sent, tell the user
                        if (fragment.defaultData.service == 6) {
                            // The callback is built with caseIndex 8, which has no explicit
                            // branch, so the result lands in the default branch and is toasted
                            // only while the fragment is added.
                            AMSLanguageUtils.downloadLanguageStaticModel("OTP sent successfully", LoginResultHandler(fragment, 8))
                        }
                    }
                    
                    is Resource.Failure -> {
                        val binding = fragment.binding as FragmentLoginBinding
                        binding.progressBar.isVisible = false
                        // Fallback example: if errorBody is null or its message is "",
                        // isNullOrEmpty is true and the generic string is used; otherwise the
                        // server text is shown as is.
                        var errorMessage = ""
                        if (emailData.errorBody?.message.isNullOrEmpty()) {
                            errorMessage = fragment.getString(R.string.message_something_wrong)
                        } else {
                            errorMessage = emailData.errorBody?.message.orEmpty()
                        }
                        
                        //displaying the error dialog.
                        fragment.showErrorDialog(null, errorMessage)
                    }
                    
                    // Null emissions are ignored on purpose, leaving the progress bar and the view
                    // unchanged.
                    null -> {
                    }
                }
            }
            
            // Case 3: Observer for loginData
            3 -> {
                val loginData = p1 as Resource<*>?
                when (loginData) {
                    is Resource.Success -> {
                        
                        val binding = fragment.binding as FragmentLoginBinding
                        
                        // loginData is stored on the fragment before the registration check, so it
                        // is kept even when registration is closed and saveLoginData is skipped.
                        fragment.loginData = loginData.value as LoginData
                        if (fragment.defaultData.service == 5) {
                            val loginOption =
                                fragment.defaultData.account_settings?.any { it.id == "woocommerce_enable_myaccount_registration" && it.value == "yes" }
                            // This is the same account_settings rule as case 2: a null settings
                            // list counts as closed registration.
                            if (loginOption == true) {
                                // registration is open: keep the login data
                                fragment.saveLoginData(loginData.value as LoginData)
                            } else {
                                // registration is closed: show the inline error
                                binding.progressBar.isVisible = false
                                binding.amsLoginView.displayInlineError(fragment.getString(R.string.inline_error_message_register))
                            }
                        } else {
                            // Non-5 services fall back to the ams_users_can_register flag,
                            // mirroring case 2.
                            if (!fragment.defaultData.ams_users_can_register) {
                                binding.progressBar.isVisible = false
                                // registration is closed: show the inline error
                                binding.amsLoginView.displayInlineError(fragment.getString(R.string.inline_error_message_register))
                            } else {
                                // registration is open: keep the login data
                                fragment.saveLoginData(loginData.value as LoginData)
                            }
                        }
                    }
                    
                    is Resource.Failure -> {
                        val binding = fragment.binding as FragmentLoginBinding
                        
                        binding.progressBar.isVisible = false
                        var errorMessage = ""
                        // This uses the same fallback rule as case 2: a null or empty server
                        // message becomes the generic string.
                        if (loginData.errorBody?.message.isNullOrEmpty()) {
                            errorMessage = fragment.getString(R.string.message_something_wrong)
                        } else {
                            errorMessage = loginData.errorBody?.message.orEmpty()
                        }
                        
                        //displaying the error dialog.
                        fragment.showErrorDialog(null, errorMessage)
                    }
                    
                    // Null values are ignored.
                    null -> {
                    }
                }
            }
            
            // Case 4: Observer for authCookies
            4 -> {
                // The value is not narrowed by when here; the checks below handle Success, and
                // every other value, including null or Failure, only hides the progress bar.
                val authCookies = p1 as Resource<*>?
                
                SentryLogcatAdapter.e("BookMarkReSync", "LoginFragment: authCookies observer triggered - isFromLaunchScreen: ${fragment.launchHomeDirectly}")
                
                val binding = fragment.binding as FragmentLoginBinding
                // The progress bar is hidden on every emission, before any branching.
                binding.progressBar.isVisible = false
                
                // save the auth cookies
                if (authCookies != null && authCookies is Resource.Success) {
                    // Cookies are persisted as a JSON string, and only for a Success result.
                    ApiData.instance.setAuthCookies(fragment.requireContext(), Gson().toJson(authCookies.value))
                }

                // IAP launch gate: leave the login screen and continue once the previous screen is drawn
                if (authCookies is Resource.Success && fragment.exitOnDismiss) {
                    try {
                        // popBackStack is asynchronous, so the event is posted to the decor view
                        // to run after the current main-thread work. That lets the pop be
                        // processed before the event is fired.
                        fragment.parentFragmentManager.popBackStack()
                        fragment.requireActivity().window?.decorView?.post {
                            SpUtils.commonBusVM.commonEvent.value = (UseCase.START_IAP.STATE("", false))
                            // exitOnDismiss is reset only inside the posted block, so it stays
                            // true until the event has been dispatched.
                            fragment.exitOnDismiss = false
                        }
                    } catch (ex: Exception) {
                        // Any exception from the pop, requireActivity or the post is logged and
                        // swallowed. No navigation happens in that case.
                        SentryLogcatAdapter.e("LoginFragment", "IAP launch gate pop failed", ex)
                    }
                } else if (!fragment.exitOnDismiss) {
                    // release the login state event
                    fragment.sharedViewModel.loginStateEvent = null
                    
                    // Set by case 1. When true, the app restarts into HomeActivity; when false, it
                    // stays in the current activity.
                    if (fragment.launchHomeDirectly) {
                        val currentActivity = fragment.requireActivity()
                        val intent = Intent(currentActivity, HomeActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK makes HomeActivity the new root of a
                        // fresh task, discarding the existing back stack.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        currentActivity.startActivity(intent)
                        // Finishing here also closes the current activity explicitly, after the
                        // new one has been started.
                        currentActivity.finish()
                    } else {
                        //send login event to refresh menu on logout and login
                        val isLogin = fragment.sharedViewModel.loginEvent
                        // Observers of loginEvent are notified so they can refresh.
                        isLogin.setValue(true)
                        
                        // The bookmark completion runs only when both bookmarkItemId and
                        // bookmarkAction are non-null; a null handler is skipped by the safe call.
                        fragment.bookmarkItemId?.let { itemId ->
                            fragment.bookmarkAction?.let { action ->
                                SentryLogcatAdapter.e("BookMarkReSync", "LoginFragment: Calling bookmark completion handler for $itemId (action: $action)")
                                // This runs before the fragment is removed, so the handler is
                                // invoked while the fragment is still present. The removal that
                                // follows assumes the host activity is a HomeActivity.
                                fragment.bookmarkCompletionHandler?.invoke(itemId, action)
                            }
                        }
                        (fragment.requireActivity() as HomeActivity).removeFragment(fragment)
                    }
                }
            }
            
            // Case 5: Observer for userLogin
            5 -> {
                // The nullable cast lets null through to the empty branch below.
                val userLoginData = p1 as Resource<*>?
                when (userLoginData) {
                    is Resource.Success -> {
                        SentryLogcatAdapter.e("BookMarkReSync", "LoginFragment: userLogin success - bookmarkItemId: ${fragment.bookmarkItemId}, bookmarkAction: ${fragment.bookmarkAction}")
                        // Case 6 builds its auth header from fragment.loginData, so this
                        // assignment has to happen before the profile result arrives.
                        fragment.loginData = userLoginData.value as LoginData
                        // The logged-in flag is written with the edit extension, which applies the
                        // change asynchronously by default.
                        val sharedPreferences = fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                        sharedPreferences.edit {
                            putBoolean("isLoggedIn", true)
                        }
                        // Login data is persisted as JSON before the profile fetch starts.
                        ApiData.instance.setLoginData(
                            fragment.requireContext(),
                            Gson().toJson(fragment.loginData)
                        )
                        // The rest of the login flow continues from the profile result.
                        fragment.fetchUserProfile()
                    }
                    
                    is Resource.Failure -> {
                        val binding = fragment.binding as FragmentLoginBinding
                        // In service 6, a failure shows an inline OTP error with a fixed fallback
                        // text instead of the error dialog.
                        if (fragment.defaultData.service == 6) {
                            // display the log in error
                            binding.amsLoginView.displayInvalidOTPError(userLoginData.errorBody?.message ?: "OTP is invalid or has expired")
                        } else {
                            // Non-OTP failures use the same message fallback as the other
                            // branches.
                            var errorMessage = ""
                            if (userLoginData.errorBody?.message.isNullOrEmpty()) {
                                errorMessage = fragment.getString(R.string.message_something_wrong)
                            } else {
                                errorMessage = userLoginData.errorBody?.message.orEmpty()
                            }
                            
                            //displaying the error dialog.
                            fragment.showErrorDialog(null, errorMessage)
                        }
                        
                        // This runs after either error path, so the progress bar is hidden
                        // whichever branch ran.
                        binding.progressBar.isVisible = false
                    }
                    
                    // Null values are ignored.
                    null -> {
                    }
                }
            }
            
            // Case 6: Observer for userProfileData
            6 -> {
                // The nullable cast lets null through to the empty branch.
                val userProfileData = p1 as Resource<*>?
                when (userProfileData) {
                    is Resource.Success -> {
                        // Steps run in order: save the profile JSON, save the wishlist and
                        // bookmarks when present, then request auth cookies. The API URL uses !!,
                        // so it must be configured or a NullPointerException is thrown. The header
                        // is token_type, a space, then access_token; for example, "Bearer" and
                        // "abc" give "Bearer abc".
                        ApiData.instance.setUserProfileData(
                            fragment.requireContext(),
                            Gson().toJson((userProfileData.value ))
                        )
                        val wishList = (userProfileData.value as UserProfileData).ams_wishlist
                        if (wishList != null) {
                            // showMessage("") is called only when the profile carries a wishlist.
                            ApiData.instance.setWishListData(fragment.requireContext(), wishList)
                            fragment.loginViewModel.showMessage("")
                        }
                        val bookmark = (userProfileData.value as UserProfileData).ams_bookmarks
                        if (bookmark != null) {
                            // Bookmarks are stored only when present; a null value leaves any
                            // previously stored data untouched.
                            ApiData.instance.setBookmarkData(fragment.requireContext(), bookmark)
                        }
                        // get auth cookies
                        (fragment.viewModel as CheckoutViewModel).loadOrder(fragment.defaultData.api_version_info?.api_ams_wc_get_user_auth_cookies?.apiUrl!!,(""+fragment.loginData.token_type+" "+fragment.loginData.access_token))
                    }
                    
                    is Resource.Failure -> {
                        // The binding is fetched only in the failure branch, since success never
                        // touches the view directly.
                        val binding = fragment.binding as FragmentLoginBinding
                        
                        binding.progressBar.isVisible = false
                        var errorMessage = ""
                        // Same rule as the other branches: a null or empty message falls back to
                        // the generic string.
                        if (userProfileData.errorBody?.message.isNullOrEmpty()) {
                            errorMessage = fragment.getString(R.string.message_something_wrong)
                        } else {
                            errorMessage = userProfileData.errorBody?.message.orEmpty()
                        }
                        
                        //displaying the error dialog.
                        fragment.showErrorDialog(null, errorMessage)
                    }
                    
                    // Null values are ignored.
                    null -> {
                    }
                }
            }
            
            // Case 7: completion flag that needs no further handling
            7 -> {
                // The cast accepts only a Boolean or null; any other value throws, and nothing
                // else happens.
                p1 as Boolean?
            }
            
            // Default case: shows a translated message as a toast while the fragment is attached
            else -> {
                // Any value that is not a String throws here, even though the toast itself is
                // guarded.
                val toastEvent = p1 as String
                // The callback can arrive after the fragment is detached, and requireContext would
                // then throw, so the toast is skipped in that case.
                if (fragment.isAdded) {
                    Toast.makeText(fragment.requireContext(),toastEvent, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
