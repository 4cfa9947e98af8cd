/*
 * Sends one callback object to many unrelated handlers. The integer c, fixed at construction,
 * picks a branch in invoke, and d is cast to whatever that branch expects, so a wrong pairing only
 * fails when the callback runs. Most branches take a string and put it into a view, toast or
 * popup. Others take a network Resource, hide the screen's progress bar, and then update views,
 * cached ApiData or a view model depending on Success or Failure. Any c not matched, such as 0 to
 * 4, 8, 9 or above 28, goes to the side-menu branch, so those callers must also pass Resource
 * values.
 */
package androidx.room

import app.obrilix.android.network.UnexpectedResourceException
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast
import app.obrilix.android.R
import app.obrilix.android.base.BaseActivity
import app.obrilix.android.databinding.FragmentChangePasswordBinding
import app.obrilix.android.databinding.FragmentChangePasswordComposeBinding
import app.obrilix.android.databinding.FragmentCheckoutFieldEditorBinding
import app.obrilix.android.databinding.FragmentDefaultErrorBinding
import app.obrilix.android.databinding.FragmentEditProfileBinding
import app.obrilix.android.databinding.FragmentEditProfileComposeBinding
import app.obrilix.android.databinding.FragmentMenuBinding
import app.obrilix.android.databinding.LayoutCustomFieldTextareaBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInventory
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.cart.CouponModelElement
import app.obrilix.android.network.models.checkoutFields.CheckoutFieldData
import app.obrilix.android.network.models.customMenu.CustomMenu
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.shipping.Coupons
import app.obrilix.android.ui.activities.HomeActivity
import app.premium.ErrorSheetShower
import app.premium.PremiumAccessHelper
import app.ui.ChangePasswordFragment
import app.ui.CheckoutFieldEditorFragment
import app.ui.CheckoutFieldInputListener
import app.ui.EditProfileFragment
import app.ui.EditProfileFragmentCompose
import app.ui.LanguageFragment
import app.ui.SideMenuFragment
import app.ui.StartupFragment
import app.ui.ChangePasswordFragment2
import app.viewmodels.LoginViewModel
import com.obvomex.baselibrary.model.AMSSideMenuItem
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.gson.Gson
import adapter.CategoryGridViewHolder
import adapter.CategoryViewHolder
import adapter.GridPostViewHolder
import adapter.OptionViewHolder
import product.adapter.PageViewHolder
import adapter.RecentBlogViewHolder
import base.BaseFragment

/**
 * Single callback type shared by several call sites; [c] selects the behaviour and [d] is the captured target.
 */
public class e(
  public val d: Any,
  public val c: Int
) : Function1<Any?, Any?> {
  /**
   * The result is the chosen branch's last expression. It is Unit in most branches, a String for
   * branch 7, and whatever d returns for branch 10. Each branch casts p0 without a check, so a
   * wrongly typed p0, or a null where a non-null cast is used, throws.
   */
  public override fun invoke(p0: Any?): Any? {
    return when (c) {
      5 -> {
        // Shows p0 as a short toast, using the BaseActivity held in d as the context.
        val message : String = p0 as String
        Toast.makeText(d as BaseActivity, message, Toast.LENGTH_SHORT).show()
      }
      6 -> {
        // The cast is nullable, so a null reading is let through and then ignored rather than
        // treated as a lost network.
        val isVisible : Boolean? = p0 as Boolean?
        if (isVisible != null) {
          val fragment = d as BaseFragment<*, *, *>
          // Both callbacks require the fragment to be attached and observeNetwork to be true. With
          // true but observeNetwork false, for example, neither onNetworkAvailable nor
          // onNetworkLost runs.
          if (isVisible && fragment.isAdded && fragment.observeNetwork) {
            CommonUtils.showLogsError("------- Network monitor")
            fragment.onNetworkAvailable()
          } else if (fragment.isAdded && fragment.observeNetwork) {
            fragment.onNetworkLost()
          }
        }
        Unit
      }
      7 -> {
        val it : Any? = p0
        // Compares by identity with d, so an element that is d itself prints a placeholder instead
        // of calling its own toString. This keeps a collection that contains itself from
        // recursing.
        if (it === d) {
          "(this Collection)"
        } else {
          it.toString()
        }
      }
      10 -> {
        (d as Function0<*>).invoke()
      }
      11 -> {
        val message : String = p0 as String
        // Clears the shared purchaseFlowActive flag before showing the error sheet, which has a
        // fixed title and p0 as its body.
        PremiumAccessHelper.purchaseFlowActive = false
        (d as ErrorSheetShower).invoke("Purchase unavailable", message)
        Unit
      }
      12 -> {
        val message : String = p0 as String
        (d as Function1<Boolean, Unit>).invoke(true)
      }
      13 -> {
        // Branches 13 to 18 each write the incoming text into one label of the view holder in d.
        // They differ only in the holder type and the view they target.
        val selectedOptions : String = p0 as String
        (d as OptionViewHolder).textView.setText(selectedOptions)
      }
      14 -> {
        val selectedOptions : String = p0 as String
        (d as CategoryViewHolder).binding.tvCategory.setText(selectedOptions)
      }
      15 -> {
        val selectedOptions : String = p0 as String
        (d as CategoryGridViewHolder).binding.tvCategory.setText(selectedOptions)
      }
      16 -> {
        val selectedOption : String = p0 as String
        (d as PageViewHolder).binding.tvPageName.setText(selectedOption)
      }
      17 -> {
        val selectedOptions : String = p0 as String
        (d as GridPostViewHolder).binding.tvGridPostDescription.setText(selectedOptions)
      }
      18 -> {
        val selectedOptions : String = p0 as String
        (d as RecentBlogViewHolder).binding.tvRecentBlogTitle.setText(selectedOptions)
      }
      19 -> {
        // Sets the text area's hint, not its text.
        val hint : String = p0 as String
        (d as LayoutCustomFieldTextareaBinding).etValue.setHint(hint)
      }
      20 -> {
        // Rebuilds the list d in place from the coupon models. d is cleared first, so a repeated
        // call replaces its entries rather than appending. Amount and code are asserted non-null,
        // so a coupon missing either throws partway through and leaves d with only the coupons
        // copied before it.
        val location : ArrayList<CouponModelElement> = p0 as ArrayList<CouponModelElement>
        (d as ArrayList<Coupons>).clear()
        for (i in location.indices) {
          val city = Coupons()
          city.amount = location[i].amount!!
          city.code = location[i].code!!
          (d as ArrayList<Coupons>).add(city)
        }
        Unit
      }
      21 -> {
        // A null resource is ignored. The progress bar is hidden for both Success and Failure, and
        // any other Resource subtype throws UnexpectedResourceException.
        val response : Resource<*>? = p0 as Resource<*>?
        val it = response
        if (it != null) {
          val fragment = d as ChangePasswordFragment
          val binding = fragment.binding as FragmentChangePasswordBinding
          binding.progressBar.visibility = View.GONE
          when (it) {
            is Resource.Success -> {
              // Checking isAdded keeps getString and requireContext from throwing when the fragment
              // has already been detached.
              if (fragment.isAdded) {
                val successMessage = fragment.getString(R.string.password_reset_succesffully)
                Toast.makeText(fragment.requireContext(), successMessage, Toast.LENGTH_SHORT).show()
              }
              // This runs outside the isAdded check, so the title bar is set back to a back button
              // even when the toast was skipped.
              fragment.setTitleBar(AMSTitleBar.LeftButtonType.BACK, fragment)
            }
            is Resource.Failure -> {
              // Calling toString on a null message gives the text "null", so a Failure without an
              // error body toasts that word.
              val errorData = it.errorBody?.message.toString()
              if (fragment.isAdded) {
                Toast.makeText(fragment.requireContext(), errorData, Toast.LENGTH_SHORT).show()
              }
            }
            else -> {
              throw UnexpectedResourceException(0)
            }
          }
        }
        Unit
      }
      22 -> {
        // Same flow as branch 21 for the compose variant of the screen, but the results are shown
        // as popups instead of toasts.
        val response : Resource<*>? = p0 as Resource<*>?
        val it = response
        if (it != null) {
          val fragment = d as ChangePasswordFragment2
          val binding = fragment.binding as FragmentChangePasswordComposeBinding
          binding.progressBar.visibility = View.GONE
          when (it) {
            is Resource.Success -> {
              fragment.showCustomPopup(
                "Your password has been reset successfully",
                "Account details changed successfully",
                "Okay",
                true
              )
            }
            is Resource.Failure -> {
              // Uses the localized generic error when the body or its message is null or empty.
              // Otherwise the server message is shown as given.
              val errorMessage = if (it.errorBody?.message.isNullOrEmpty()) {
                fragment.getString(R.string.something_went_wrong)
              } else {
                it.errorBody?.message ?: ""
              }
              // Uses the same popup as on success, but with a null title and button text and the
              // flag set to false.
              fragment.showCustomPopup(null, errorMessage, null, false)
            }
            else -> {
              throw UnexpectedResourceException(0)
            }
          }
        }
        Unit
      }
      23 -> {
        // Writes the built item text into the CheckBox held in d as its label.
        val finalItemData : String = p0 as String
        (d as CheckBox).setText(finalItemData)
      }
      24 -> {
        // Only a Success takes the main path. Null, Failure or any other subtype goes to the else
        // path, which hides the progress bar and the button but still shows the scroll view.
        val response : Resource<*>? = p0 as Resource<*>?
        val isSuccess = response is Resource.Success
        if (isSuccess) {
          val fragment = d as CheckoutFieldEditorFragment
          val binding = fragment.binding as FragmentCheckoutFieldEditorBinding
          binding.progressBar.visibility = View.GONE
          val binding1 = fragment.binding as FragmentCheckoutFieldEditorBinding
          binding1.nestedScrollView.visibility = View.VISIBLE
          val binding2 = fragment.binding as FragmentCheckoutFieldEditorBinding
          binding2.amsButton.visibility = View.VISIBLE
          val success = response as Resource.Success<*>
          // The fetched fields are cached in ApiData before they are kept on the fragment. The
          // cast here allows null, but the next cast does not, so a Success with a null value is
          // cached and then throws.
          ApiData.getInstance().setCheckoutFields(
              fragment.requireContext(),
              success.value as CheckoutFieldData?
          )
          fragment.checkoutFields = success.value as CheckoutFieldData

          // Each enabled billing field is bound by its type, with true as the section flag.
          // Disabled fields and unknown types get no view. Each type gets its own
          // CheckoutFieldInputListener code, and shipping uses a separate set of codes: text, for
          // example, uses 8 here and 9 for shipping.
          fragment.checkoutFields.checkout_billing_fields?.forEach { field ->
            if (field.isEnabled) {
              when (field.type) {
                "text" -> {
                  fragment.bindInputField(field, true, CheckoutFieldInputListener(field, 8))
                }
                "password" -> {
                  fragment.bindInputField(field, true, CheckoutFieldInputListener(field, 19))
                }
                "textarea" -> {
                  fragment.bindPlaceholderField(field, true, CheckoutFieldInputListener(field, 25))
                }
                "checkbox" -> {
                  fragment.bindCheckboxField(field, true, CheckoutFieldInputListener(field, 24))
                }
                "select" -> {
                  fragment.bindDropdownField (field, true, CheckoutFieldInputListener(field, 21))
                }
                "multiselect" -> {
                  fragment.bindMultiSelectField(field, true, CheckoutFieldInputListener(field, 22))
                }
                "radio" -> {
                  fragment.bindRadioField(field, true, CheckoutFieldInputListener(field, 23))
                }
                "date" -> {
                  fragment.bindTextField(field, true, CheckoutFieldInputListener(field, 20))
                }
                "country" -> {
                  fragment.bindCountryField(field, true, CheckoutFieldInputListener(field, 26))
                }
                "state" -> {
                  fragment.bindStateField(field, true, CheckoutFieldInputListener(field, 27))
                }
                "heading" -> {
                  // Headings get only a label and no input listener.
                  fragment.bindLabelField(field, true)
                }
                else -> {
                }
              }
            }
          }

          // Repeats the billing mapping for shipping fields, with false as the section flag and
          // the shipping set of listener codes.
          fragment.checkoutFields.checkout_shipping_fields?.forEach { field ->
            if (field.isEnabled) {
              when (field.type) {
                "text" -> {
                  fragment.bindInputField(field, false, CheckoutFieldInputListener(field, 9))
                }
                "password" -> {
                  fragment.bindInputField(field, false, CheckoutFieldInputListener(field, 10))
                }
                "textarea" -> {
                  fragment.bindPlaceholderField(field, false, CheckoutFieldInputListener(field, 16))
                }
                "checkbox" -> {
                  fragment.bindCheckboxField(field, false, CheckoutFieldInputListener(field, 15))
                }
                "select" -> {
                  fragment.bindDropdownField(field, false, CheckoutFieldInputListener(field, 12))
                }
                "multiselect" -> {
                  fragment.bindMultiSelectField(field, false, CheckoutFieldInputListener(field, 13))
                }
                "radio" -> {
                  fragment.bindRadioField(field, false, CheckoutFieldInputListener(field, 14))
                }
                "date" -> {
                  fragment.bindTextField(field, false, CheckoutFieldInputListener(field, 11))
                }
                "country" -> {
                  fragment.bindCountryField(field, false, CheckoutFieldInputListener(field, 17))
                }
                "state" -> {
                  fragment.bindStateField(field, false, CheckoutFieldInputListener(field, 18))
                }
                "heading" -> {
                  fragment.bindLabelField(field, false)
                }
                else -> {
                }
              }
            }
          }

          // A null list hides its section's label and container. An empty list leaves both visible
          // but with no fields.
          if (fragment.checkoutFields.checkout_billing_fields == null) {
            val binding3 = fragment.binding as FragmentCheckoutFieldEditorBinding
            binding3.tvBillingLabel.visibility = View.GONE
            val binding4 = fragment.binding as FragmentCheckoutFieldEditorBinding
            binding4.llContainerBilling.visibility = View.GONE
          }

          if (fragment.checkoutFields.checkout_shipping_fields == null) {
            val binding5 = fragment.binding as FragmentCheckoutFieldEditorBinding
            binding5.tvShippingLabel.visibility = View.GONE
            val binding6 = fragment.binding as FragmentCheckoutFieldEditorBinding
            binding6.llContainerShipping.visibility = View.GONE
          }

          // This runs after both loops, so the containers already hold every bound field view when
          // fonts are applied.
          if (AMSFontUtils.hasDynamicFonts) {
            val handledLayout: LinearLayout = binding.llContainerBilling
            CheckoutFieldEditorFragment.applyFontsToLayout(handledLayout)
            val handledLayoutShip: LinearLayout = binding.llContainerShipping
            CheckoutFieldEditorFragment.applyFontsToLayout(handledLayoutShip)
          }

        } else {
          // With no fields loaded, the button is hidden and the scroll view is still shown.
          val fragment = d as CheckoutFieldEditorFragment
          val binding = fragment.binding as FragmentCheckoutFieldEditorBinding
          binding.progressBar.visibility = View.GONE
          val binding1 = fragment.binding as FragmentCheckoutFieldEditorBinding
          binding1.amsButton.visibility = View.GONE

          val binding2 = fragment.binding as FragmentCheckoutFieldEditorBinding
          binding2.nestedScrollView.visibility = View.VISIBLE
        }
        Unit
      }
      25 -> {
        // A null resource is ignored. A Failure or any other non-Success only stops the refresh
        // indicator and logs a marker.
        val response : Resource<*>? = p0 as Resource<*>?
        if (response != null) {
          val isSuccess : Boolean = response is Resource.Success
          if (isSuccess) {
            // The global flag is set only on success and is never cleared on the failure path.
            ApiInventory.IS_BASE_V2_ENABLED = true
            val fragment = d as StartupFragment
            fragment.applyDefaultData((response as Resource.Success<*>).value as DefaultData)
          } else {
            val fragment = d as StartupFragment
            val binding = fragment.binding as FragmentDefaultErrorBinding
            // Stops the pull-to-refresh spinner so it does not keep running after the failed load.
            binding.swipeRefresh.isRefreshing = false
            println("-----------DefaultError------------")
          }
        }
        Unit
      }
      26 -> {
        val response : Resource<*>? = p0 as Resource<*>?
        val it = response
        if (it != null) {
          // The progress bar is hidden before the attach check, so even a detached fragment has it
          // hidden.
          val fragment = d as EditProfileFragment
          val binding = fragment.binding as FragmentEditProfileBinding
          binding.progressBar.visibility = View.GONE
          when (it) {
            is Resource.Success -> {
              // A late answer after the fragment is detached is skipped: each step below needs its context.
              if (!fragment.isAdded) return Unit
              val successMessage = fragment.getString(R.string.profile_updated_successfully)
              Toast.makeText(fragment.requireContext(), successMessage, Toast.LENGTH_SHORT).show()
              // Caches the response value as JSON, then marks the shared LoginViewModel as
              // updated. After that, the fragment asks its host, which must be a HomeActivity, to
              // remove it.
              ApiData.getInstance().setUserProfileData(fragment.requireContext(), Gson().toJson(it.value))
              val loginViewModel = fragment.viewModel10
              loginViewModel.isProfileUpdated.value = true
              (fragment.requireActivity() as HomeActivity).removeFragment(fragment)
            }
            is Resource.Failure -> {
              // As in branch 21, a Failure without an error body toasts the text "null".
              val errorData = it.errorBody?.message.toString()
              if (fragment.isAdded) {
                Toast.makeText(fragment.requireContext(), errorData, Toast.LENGTH_SHORT).show()
              }
            }
            else -> {
              throw UnexpectedResourceException(0)
            }
          }
        }
        Unit
      }
      27 -> {
        val response : Resource<*>? = p0 as Resource<*>?
        val it = response
        if (it != null) {
          // Compose variant of branch 26. Success shows a popup and keeps the fragment open
          // instead of removing it. There is no isAdded guard, so requireContext needs the
          // fragment to be attached.
          val fragment = d as EditProfileFragmentCompose
          val binding = fragment.binding as FragmentEditProfileComposeBinding
          binding.progressBar.visibility = View.GONE
          when (it) {
            is Resource.Success -> {
              fragment.showCustomPopup(
                "Profile Updated",
                "Your profile has been successfully updated",
                "Okay",
                true
              )
              ApiData.getInstance().setUserProfileData(fragment.requireContext(), Gson().toJson(it.value))
              val loginViewModel = fragment.vModel
              loginViewModel.isProfileUpdated.value = true
            }
            is Resource.Failure -> {
              // The message falls back to the localized generic error when the body or its message
              // is null or empty.
              val errorMessage = if (it.errorBody?.message.isNullOrEmpty()) {
                fragment.getString(R.string.something_went_wrong)
              } else {
                it.errorBody?.message ?: ""
              }
              fragment.showCustomPopup(null, errorMessage, null, false)
            }
            else -> {
              throw UnexpectedResourceException(0)
            }
          }
        }
        Unit
      }
      28 -> {
        val s : String = p0 as String
        // Needs the LanguageFragment to be attached, because requireContext throws otherwise.
        Toast.makeText((d as LanguageFragment).requireContext(), s, Toast.LENGTH_SHORT).show()
      }
      else -> {
        // A null resource is ignored. The progress bar is hidden whatever the outcome.
        val response : Resource<*>? = p0 as Resource<*>?
        val it = response
        if (it != null) {
          val fragment = d as SideMenuFragment
          val binding = fragment.binding as FragmentMenuBinding
          binding.progressBar.visibility = View.GONE
          if (it is Resource.Success) {
            val customMenuList = ArrayList<AMSSideMenuItem>()
            var i = 0
            // Each top-level menu entry becomes one item, with its zero-based index as a string
            // for its position: the third entry gets "2". Child entries are converted through
            // toSideMenuItems.
            for (item in (it as Resource.Success<*>).value as CustomMenu) {
              val sideMenuItem = AMSSideMenuItem()
              sideMenuItem.itemName = item.title
              sideMenuItem.itemPosition = i++.toString()
              sideMenuItem.itemStatus = 1
              sideMenuItem.itemType = item.type
              sideMenuItem.itemUrl = item.url
              sideMenuItem.postType = item.post_type
              sideMenuItem.sideMenuSubItemList = SideMenuFragment.toSideMenuItems(item.children)
              sideMenuItem.itemObject = item.`object`
              sideMenuItem.itemObjectId = item.object_id
              sideMenuItem.customPro = false
              customMenuList.add(sideMenuItem)
            }
            // Replaces the secondary list with the server menu, then pushes both lists to the menu
            // view. newSideMenu must already be set, or the non-null assertion throws.
            fragment.amsComposeMenuValue.secondaryList = customMenuList
            fragment.newSideMenu!!.setLists(fragment.amsComposeMenuValue.primaryList, fragment.amsComposeMenuValue.secondaryList)
          } else {
            // On a non-Success result, the lists already held are pushed again unchanged.
            fragment.newSideMenu!!.setLists(fragment.amsComposeMenuValue.primaryList, fragment.amsComposeMenuValue.secondaryList)
          }
        }
        Unit
      }
    }
  }
}
