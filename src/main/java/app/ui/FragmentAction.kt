/*
 * Runs one profile-screen action against a ProfileFragmentCompose, picked by the integer
 * actionType given at construction. Most branches open a screen, either through the fragment's
 * openFragment or through HomeActivity's addFragment, and usually call prepareNavigation first.
 * Wishlist and chat go through PremiumAccessHelper.checkAccess and open only in its onGranted
 * callback. Every value not listed, including negative numbers, takes the account-deletion path,
 * which needs a logged-in user and otherwise starts sign-in.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import base.BaseFragment
import fragments.MyOrdersFragment
import ui.BookmarkFragment
import ui.BottomSheetCommonFragment2
import app.obrilix.android.R
import app.obrilix.android.ui.activities.HomeActivity
import app.premium.PremiumAccessHelper
import com.obvomex.baselibrary.utils.AMSLanguageUtils

class FragmentAction(
    private val fragment: ProfileFragmentCompose,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        // Some types share a target: 0 and 4 both open bookmarks, and 2 and 6 both open orders.
        when (actionType) {
            0 -> fragment.openFragment(BookmarkFragment())
            // The HomeActivity casts assume that activity hosts the fragment; any other host makes
            // them throw ClassCastException.
            1 -> {
                (fragment.requireActivity() as HomeActivity).prepareNavigation()
                PremiumAccessHelper.checkAccess(fragment, "wishlist", fragment.defaultData,  onGranted = { (fragment.requireActivity() as HomeActivity).openFragment(WishListFragment(), true) })
            }
            2 -> {
                (fragment.requireActivity() as HomeActivity).prepareNavigation()
                fragment.openFragment(MyOrdersFragment())
            }
            3 -> {
                (fragment.requireActivity() as HomeActivity).prepareNavigation()
                (fragment.requireActivity() as HomeActivity).addFragment(AddressFragment(), true)
            }
            4 -> fragment.openFragment(BookmarkFragment())
            5 -> {
                (fragment.requireActivity() as HomeActivity).prepareNavigation()
                (fragment.requireActivity() as HomeActivity).addFragment(ChangePasswordFragment2(), true)
            }
            6 -> {
                (fragment.requireActivity() as HomeActivity).prepareNavigation()
                fragment.openFragment(MyOrdersFragment())
            }
            7 -> {
                // Uses "Chat with us" when any link in this chain is null. A configured but empty
                // string gets past this fallback and is handled in onGranted below.
                val pluginName = fragment.defaultData.theme?.subscription_add_ons?.customer_support_modules?.chatSetting?.chatLinkTextInProfile?:"Chat with us"
                PremiumAccessHelper.checkAccess(fragment, "chat", fragment.defaultData,  onGranted = {
                    if (pluginName.isEmpty()){
                        openChat(fragment, fragment.requireContext(),  "Chat with us")
                    } else {
                        openChat(fragment, fragment.requireContext(),  pluginName)
                    }
                })

            }

            8 -> {
                val bundle = Bundle()
                // The settings screen receives the profile's screenTitle under the postTitle key.
                bundle.putString("postTitle", fragment.screenTitle)
                val settingsFragment = SettingsFragment().apply { arguments = bundle }
                (fragment.requireActivity() as HomeActivity).addFragment(settingsFragment, true)
            }
            else -> {
                // Deleting an account needs a signed-in user, so the confirmation sheet is shown
                // only when ensureLoggedIn returns true.
                if (fragment.ensureLoggedIn(fragment.requireContext(), fragment)) {
                    val bottomSheet = BottomSheetCommonFragment2()
                    val bundle = Bundle().apply { putString("bottom_sheet_screen", "delete") }
                    bottomSheet.arguments = bundle
                    bottomSheet.show(
                        fragment.requireActivity().supportFragmentManager, bottomSheet.tag
                    )
                    // DeleteAccountListener gets both the profile fragment and the sheet whose two
                    // buttons it answers.
                    bottomSheet.dualButtonListener = DeleteAccountListener(fragment, bottomSheet)
                } else {
                    // When the user is not logged in, the sign-in string is passed to the language
                    // download together with ProfileResultCallback kind 2.
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        fragment.getString(R.string.sign_in), ProfileResultCallback(fragment, 2)
                    )
                }
            }
        }
    }


}

/** The support chat under the title the profile row shows. */
internal fun openChat(fragment: BaseFragment<*, *, *>, context: Context, title: String) {
    fragment.openFragment(CustomChatFragment().apply { arguments = Bundle().apply { putString("chat_title", title) } })
}
