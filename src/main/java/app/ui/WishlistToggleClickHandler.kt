/*
 * Handles a wishlist icon tap on a home screen item. Each kind first reads the login flag from
 * shared preferences. A logged-out user gets the login prompt and the login screen. A logged-in
 * tap triggers long-press haptic feedback and then calls one of two fragment methods with an icon
 * updater, depending on whether the item's id is already in the stored wishlist. Kinds differ
 * mainly in the updater modes they pass.
 */
package app.ui

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.Value

class WishlistToggleClickHandler(own: HomeFragment, item: Value, wishlistIcon: ImageView, kind: Int) : (Any?) -> Unit {
    private val t = own
    private val item = item
    private val wishlistIcon = wishlistIcon
    private val k = kind
    override fun invoke(p0: Any?) { when (k) {
        0 -> { val it = p0 as View
            val prefs = t.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            // A missing flag counts as logged out.
            val isLoggedIn = prefs.getBoolean("isLoggedIn", false)
            if (!isLoggedIn) {
                t.homeViewModel.showLoginPrompt()
                t.openFragment(LoginFragment())
            } else {
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                val wishlist = ApiData.getInstance().getWishListData(t.requireContext())
                // The id is compared as a string; for example, item id 42 with a stored wishlist
                // containing "42" takes the parseIdThenRun branch.
                if (wishlist.contains(item.id.toString())) {
                    t.parseIdThenRun(item.id.toString(), app.ui.BooleanIconUpdater(wishlistIcon, t, 4))
                } else {
                    t.fetchItemByIdString(item.id.toString(), app.ui.BooleanIconUpdater(wishlistIcon, t, 5))
                }
            }
        }
        1 -> { val it = p0 as View
            val prefs = t.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            val isLoggedIn = prefs.getBoolean("isLoggedIn", false)
            if (!isLoggedIn) {
                t.homeViewModel.showLoginPrompt()
                t.openFragment(LoginFragment())
            } else {
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                val wishlist = ApiData.getInstance().getWishListData(t.requireContext())
                if (wishlist.contains(item.id.toString())) {
                    // Kind 1 uses updater modes 0 and 1, kind 0 uses 4 and 5, and any other kind
                    // uses 6 and 7.
                    t.parseIdThenRun(item.id.toString(), app.ui.BooleanIconUpdater(wishlistIcon, t, 0))
                } else {
                    t.fetchItemByIdString(item.id.toString(), app.ui.BooleanIconUpdater(wishlistIcon, t, 1))
                }
            }
        }
        else -> { val it = p0 as View
            val prefs = t.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            val isLoggedIn = prefs.getBoolean("isLoggedIn", false)
            if (!isLoggedIn) {
                t.homeViewModel.showLoginPrompt()
                t.openFragment(LoginFragment())
            } else {
                val wishlist = ApiData.getInstance().getWishListData(t.requireContext())
                // Here the wishlist is read before the haptic feedback, the reverse of the other
                // kinds, and the branch taken is the same.
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                if (wishlist.contains(item.id.toString())) {
                    t.parseIdThenRun(item.id.toString(), app.ui.BooleanIconUpdater(wishlistIcon, t, 6))
                } else {
                    t.fetchItemByIdString(item.id.toString(), app.ui.BooleanIconUpdater(wishlistIcon, t, 7))
                }
            }
        }
    } }
}
