/*
 * Routes one click listener to fifteen behaviours chosen by kind, and casts the untyped target to
 * whatever type that kind expects. Kinds 0 and 2 to 6 hand the target and the clicked view to
 * static handlers of library views, kind 1 navigates, and kinds 7 to 9 act on text inputs. Kinds
 * 10 and 12 validate a form field by field and stop at the first failure with an error on that
 * field. Otherwise they build a token string and a field map for a CartViewModel request. Kind 11
 * refetches startup data, kind 13 closes a gallery fragment, and any other kind reloads a category
 * page.
 */
package app.ui.clicks

import app.obrilix.android.R
import android.content.Context
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import app.obrilix.android.network.models.defaultData.ApiAmsWcGetUserProfile
import app.obrilix.android.network.models.defaultData.ApiAmsWcPostUserProfileChangePassword
import app.obrilix.android.network.models.defaultData.ApiVersionInfo
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.ui.activities.HomeActivity

import app.ui.GalleryFragment
import app.ui.ProductCategoryFragment
import app.ui.StartupFragment
import app.ui.ChangePasswordFragment
import app.ui.EditProfileFragment

import app.viewmodels.UrlViewModel
import app.viewmodels.CartViewModel

import app.theme.ShopUtils

import com.obvomex.baselibrary.custompages.AMSPageDetailView
import com.obvomex.baselibrary.custompost.AMSProductListAdapter
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.obvomex.baselibrary.galleyView.AMSProductGalleryValue
import com.obvomex.baselibrary.galleyView.AMSProductGalleryView
import com.obvomex.baselibrary.mergeapp.AMSMergeAppView
import com.obvomex.baselibrary.mergeapp.AMSMergeAppsAdapter
import com.google.android.material.textfield.TextInputLayout

import java.util.HashMap



/**
 * Holds no state besides the target and kind fixed at construction. Nothing checks that the two
 * match, so a target of the wrong type for its kind fails with ClassCastException only when the
 * view is clicked.
 */
class ClickDispatcher(
    private val target: Any?,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * The suppression covers kind 4, whose cast to Function0<Unit> can check at runtime only that
     * the target is a Function0, not its return type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // Kinds outside 0 to 13, negatives included, fall to the last branch, which treats the
        // target as a ProductCategoryFragment.
        when (kind) {
            // The library branches add no logic here. The target is passed on unchanged with the
            // clicked view, and the static handler decides what the click does.
            0 -> AMSProductGalleryView.onGalleryItemClick(
                target as AMSProductGalleryValue,
                v
            )

            // Looks up the NavController from the clicked view's hierarchy, so the view must sit
            // inside a navigation host, otherwise Navigation throws IllegalStateException. The
            // target supplies the destination and its arguments.
            1 -> Navigation.findNavController(v).navigate(target as NavDirections)
            2 -> AMSPageDetailView.onPageDetailClick(
                target as AMSPageDetailView,
                v
            )

            3 -> AMSProductListAdapter.onProductItemClick(
                target as AMSProductListAdapter.CustomViewHolder,
                v
            )

            // The lambda is passed on without being called; whether and when it runs is up to the
            // floating view's handler.
            4 -> AMSFloatingView.onFloatingIconClick(
                target as Function0<Unit>,
                v
            )

            5 -> AMSMergeAppView.onMergeAppClick(
                target as AMSMergeAppView,
                v
            )

            6 -> AMSMergeAppsAdapter.onMergeAppItemClick(
                target as AMSMergeAppsAdapter.CustomViewHolder,
                v
            )

            // Empties the EditText's text in place. When the layout has no EditText, neither the
            // clear nor the end-icon refresh runs; a null Editable skips the clear but still gets
            // the refresh.
            7 -> {
                val layout = target as TextInputLayout
                val e: EditText? = layout.editText
                if (e != null) {
                    val text: Editable? = e.getText()
                    if (text != null) {
                        text.clear()
                    }
                    // Tells the Layout that the text has been cleared and that it
                    // should update appropriately
                    layout.refreshEndIconDrawableState()
                }
            }

            // Opens the dropdown list of the AutoCompleteTextView on each click.
            8 -> (target as android.widget.AutoCompleteTextView).showDropDown()
            // Toggles the field between masked and plain text; when the layout has no EditText,
            // the click does nothing.
            9 -> {
                val toggle = target as TextInputLayout
                val a = toggle.editText
                if (a != null) {
                    // Captures the cursor end before the transformation swap and puts it back
                    // afterwards. A cursor at offset 5 is therefore still at offset 5 once the
                    // text is shown or hidden.
                    val selectionEnd = a.getSelectionEnd()
                    val field = toggle.editText
                    // Only a PasswordTransformationMethod counts as masked. Masked text becomes
                    // plain, and plain text or text under any other transformation becomes masked.
                    if (field != null && field.getTransformationMethod() is PasswordTransformationMethod) {
                        a.setTransformationMethod(null)
                    } else {
                        a.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    // getSelectionEnd gives -1 when the field has no cursor, and the restore is
                    // skipped in that case.
                    if (selectionEnd >= 0) {
                        a.setSelection(selectionEnd)
                    }

                    // Refreshes the end icon's drawable state after the masked or plain state has
                    // changed.
                    toggle.refreshEndIconDrawableState()
                }
            }
            // Clears all three errors first, so after validation at most one field shows an error,
            // from the first check that failed. The checks run in this order: old empty, new
            // empty, confirm empty, new and confirm differ, new shorter than 8.
            10 -> {
                (target as ChangePasswordFragment).binding.tilOldPassword.setError("")
                target.binding.tilNewPassword.setError("")
                target.binding.tilConfirmPassword.setError("")
                val changePasswordFragment: ChangePasswordFragment? =
                    (target as ChangePasswordFragment)
                val view = changePasswordFragment?.binding?.etOldPassword
                // Emptiness means a length of 0, so a field holding only spaces passes this check.
                var equals: Boolean = view?.getText().toString().length == 0
                if (equals) {
                    (this.target as ChangePasswordFragment).binding.tilOldPassword.setError(
                        target.getString(
                            R.string.enteroldPass
                        )
                    )
                } else {
                    val changePasswordFragment2: ChangePasswordFragment? =
                        (this.target as ChangePasswordFragment)
                    equals = (changePasswordFragment2?.binding?.etNewPassword)?.getText()
                        .toString().length == 0
                    if (equals) {
                        (this.target as ChangePasswordFragment).binding.tilNewPassword.setError(
                            target.getString(
                                R.string.enter_your_password
                            )
                        )
                    } else {
                        val changePasswordFragment3: ChangePasswordFragment? =
                            (this.target as ChangePasswordFragment)
                        equals = (changePasswordFragment3?.binding?.etConfirmPassword)?.getText()
                            .toString().length == 0
                        if (equals) {
                            (this.target as ChangePasswordFragment).binding.tilConfirmPassword.setError(
                                target.getString(
                                    R.string.re_enter_password
                                )
                            )
                        } else {
                            val changePasswordFragment4: ChangePasswordFragment? =
                                (this.target as ChangePasswordFragment)
                            // Compares the two texts exactly, so case and trailing spaces matter:
                            // "pass1234" and "pass1234 " do not match.
                            equals = (changePasswordFragment4?.binding?.etNewPassword)?.getText()
                                .toString() == (this.target as ChangePasswordFragment)?.binding?.etConfirmPassword?.getText()
                                .toString()
                            if (!equals) {
                                (this.target as ChangePasswordFragment).binding.tilConfirmPassword.setError(
                                    target.getString(
                                        R.string.did_not_match
                                    )
                                )
                            } else {
                                val changePasswordFragment5: ChangePasswordFragment? =
                                    (this.target as ChangePasswordFragment)
                                // Length is checked only after the match. A matching 7-character
                                // pair gets the length error on the new-password field, while 8
                                // characters pass; the same 8 is formatted into the message.
                                if ((changePasswordFragment5?.binding?.etNewPassword)?.getText()
                                        .toString().length < 8
                                ) {
                                    (this.target as ChangePasswordFragment).binding.tilNewPassword.setError(
                                        target.requireContext().getString(R.string.invalid_password_length, 8)
                                    )
                                } else {
                                    val loginData: LoginData? =
                                        (this.target as ChangePasswordFragment).loginData
                                    // Without loginData the click ends here, with no error shown
                                    // and no progress bar.
                                    if (loginData != null) {
                                        val changePasswordFragment6: ChangePasswordFragment? =
                                            (this.target as ChangePasswordFragment)
                                        // 0 is View.VISIBLE, so the progress bar is shown before
                                        // the request starts.
                                        changePasswordFragment6?.binding?.progressBar?.setVisibility(
                                            0
                                        )
                                        val cartViewModel =
                                            (this.target as ChangePasswordFragment).viewModel as CartViewModel
                                        val defaultData: DefaultData =
                                            (this.target as ChangePasswordFragment).defaultData
                                        val apiVersionInfo: ApiVersionInfo? =
                                            defaultData.api_version_info
                                        // Each step on the way to the URL may be null. The !!
                                        // below then throws NullPointerException, after the
                                        // progress bar has already been made visible.
                                        val changePasswordApi: ApiAmsWcPostUserProfileChangePassword? =
                                            if (apiVersionInfo == null) null else apiVersionInfo.api_ams_wc_post_user_profile_change_password
                                        val apiUrl2: String =
                                            (if (changePasswordApi == null) null else changePasswordApi.apiUrl)!!
                                        val tokenType = loginData.token_type
                                        val accessToken = loginData.access_token
                                        // Joins token type and access token with a single space;
                                        // for example, "Bearer" and "abc" give "Bearer abc". The
                                        // result is the second request argument.
                                        val stringBuilder = StringBuilder()
                                        stringBuilder.append(tokenType)
                                        stringBuilder.append(" ")
                                        stringBuilder.append(accessToken)
                                        val stringBuilder2 = stringBuilder.toString()
                                        // The body maps old_password, new_password and
                                        // confirm_password to the current field texts; a HashMap
                                        // keeps no key order.
                                        val hashMap = HashMap<String, String>()

                                        val changePasswordFragment7: ChangePasswordFragment? =
                                            (this.target as ChangePasswordFragment)
                                        val text2 =
                                            changePasswordFragment7?.binding?.etOldPassword?.getText()
                                                .toString()
                                        var keyName = "old_password"
                                        hashMap.put(keyName, text2)
                                        val changePasswordFragment8: ChangePasswordFragment? =
                                            (this.target as ChangePasswordFragment)
                                        var valueText = changePasswordFragment8?.binding?.etNewPassword?.getText()
                                            .toString()
                                        keyName = "new_password"
                                        hashMap.put(keyName, valueText)
                                        val changePasswordFragment9: ChangePasswordFragment? =
                                            (this.target as ChangePasswordFragment)
                                        valueText = (changePasswordFragment9?.binding?.etConfirmPassword?.getText()
                                            .toString())
                                        keyName = "confirm_password"
                                        hashMap.put(keyName, valueText)
                                        // Passes the URL, the joined token string and the map, in
                                        // that order.
                                        cartViewModel.launchCartRequest(
                                            apiUrl2,
                                            stringBuilder2,
                                            hashMap
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Without a network the click does nothing and shows no message. With one, the refresh
            // spinner starts before fetchDefaultData is called.
            11 -> {
                val context: Context = (target as StartupFragment).requireContext()
                if (ShopUtils.isNetworkAvailable(context)) {
                    target.binding.swipeRefresh.setRefreshing(true)
                    target.fetchDefaultData()
                }
            }

            // Clears both name errors, then checks the first name before the last name. Only the
            // first empty field gets an error, and no request is sent in that case.
            12 -> {
                (target as EditProfileFragment).binding.tilFirstName.setError("")
                target.binding.tilLastName.setError("")
                val text =
                    (this.target as EditProfileFragment)?.binding?.etFirstName?.getText()
                // A null Editable counts as empty, while a name made only of spaces passes.
                if (text == null || text.length == 0) {
                    (this.target as EditProfileFragment).binding.tilFirstName.setError(
                        target.getString(R.string.first_name)
                    )
                } else {
                    val text =
                        (this.target as EditProfileFragment)?.binding?.etLastName?.getText()
                    if (text == null || text.length == 0) {
                        (this.target as EditProfileFragment).binding.tilLastName.setError(
                            target.getString(R.string.last_name)
                        )
                    } else {
                        (this.target as EditProfileFragment).binding.progressBar.setVisibility(View.VISIBLE)
                        val loginData: LoginData? =
                            (this.target as EditProfileFragment).loginData
                        if (loginData != null) {
                            val cartViewModel =
                                (this.target as EditProfileFragment).viewModel as CartViewModel
                            // The !! here and the one on the URL throw NullPointerException when
                            // the default data, its version info, the user-profile entry or its
                            // URL is missing.
                            val defaultData: DefaultData = (this.target as EditProfileFragment).defaultData!!
                            val apiVersionInfo: ApiVersionInfo? = defaultData.api_version_info
                            val userProfileApi: ApiAmsWcGetUserProfile? =
                                if (apiVersionInfo == null) null else apiVersionInfo.api_ams_wc_get_user_profile
                            val apiUrl2: String =
                                (if (userProfileApi == null) null else userProfileApi.apiUrl)!!
                            // Builds the token string the same way as kind 10, with type and token
                            // joined by one space.
                            val tokenType = loginData.token_type
                            val accessToken = loginData.access_token
                            val stringBuilder = StringBuilder()
                            stringBuilder.append(tokenType)
                            stringBuilder.append(" ")
                            stringBuilder.append(accessToken)
                            val stringBuilder2 = stringBuilder.toString()
                            // The body holds first_name and last_name from the current field
                            // texts. The request goes through startCartRequest, not the
                            // launchCartRequest that kind 10 uses.
                            val hashMap = HashMap<String, String>()

                            val editProfileFragment: EditProfileFragment? =
                                (this.target as EditProfileFragment)

                            val firstName =
                                editProfileFragment?.binding?.etFirstName?.getText()
                                    .toString()
                            var keyName = "first_name"
                            hashMap.put(keyName, firstName)
                            val editProfileFragment2: EditProfileFragment? =
                                (this.target as EditProfileFragment)
                            val lastName =
                                editProfileFragment2?.binding?.etLastName?.getText()
                                    .toString()
                            keyName = "last_name"
                            hashMap.put(keyName, lastName)
                            cartViewModel.startCartRequest(apiUrl2, stringBuilder2, hashMap)
                        }
                    }
                }
            }

            // Both calls need the host activity to be a HomeActivity, else the cast throws
            // ClassCastException. requireActivity throws IllegalStateException when the fragment
            // is not attached, and prepareBackNavigation runs before the fragment is removed.
            13 -> {
                val fragment: Fragment = target as GalleryFragment
                val activity: FragmentActivity = fragment.requireActivity()
                (activity as HomeActivity).prepareBackNavigation()
                val activity1: FragmentActivity = fragment.requireActivity()
                (activity1 as HomeActivity).removeFragment(fragment)
            }

            else -> if ((target as ProductCategoryFragment).loadingInProgress) {
                // Reached only while loadingInProgress is true; otherwise the click does nothing.
                // pageList is emptied before the UrlViewModel loads categoryUrl again, so no
                // earlier entry stays in the list during the new load.
                val productCategoryFragment = (target as ProductCategoryFragment)
                val arrayList = productCategoryFragment.pageList
                arrayList.clear()
                val urlViewModel = productCategoryFragment.viewModel as UrlViewModel
                urlViewModel.loadUrl(productCategoryFragment.categoryUrl)
            }
        }
    }
}
