/*
 * Adds a product to the home screen's wish list for type 0 and removes it for any other type. Both
 * paths read the stored access token, check that a user is signed in, and, when the network is up,
 * call the fragment's WishListViewModel2 with a Bearer header, the endpoint URL from ThemeColors
 * default data and a HomeNavigationListener carrying onResult and the variant. When offline, the
 * localized network message appears as a snackbar; when no user is signed in, the home ViewModel
 * is told to navigate to login and LoginFragment is opened. onResult is passed to the listener and
 * is not called directly here.
 */
package app.ui

import android.content.Context
import app.obrilix.android.R

import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.wishlist.AddWishList
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.theme.showSnackbar
import app.viewmodels.WishListViewModel2
import com.obvomex.baselibrary.utils.AMSLanguageUtils

internal class WishlistAction(private val type: Int, private val fragment: HomeFragment, private val productId: String, private val onResult: (String?) -> Unit) : () -> Unit {
    override fun invoke(): Unit {
        when (type) {
            0 -> {
                // Stays empty when there is no login data or the access token is null.
                var loginToken = ""
                val basicTokenModel = ApiData.getInstance().getLoginData(fragment.requireContext())
                if (basicTokenModel != null) {
                    val token = basicTokenModel.access_token
                    if (token != null) {
                        loginToken = token
                    }
                }
                // The add path decides sign-in from this preference flag, which reads false when
                // the key was never written.
                val isLoggedIn = fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getBoolean("isLoggedIn", false)
                if (isLoggedIn) {
                    if (ShopUtils.isNetworkAvailable(fragment.requireContext())) {
                        loginToken = "Bearer $loginToken"
                        val addWishList = AddWishList(productId)
                        // The cast throws ClassCastException unless the fragment's viewModel is a
                        // WishListViewModel2.
                        val wishListCoroutine2 = fragment.viewModel as WishListViewModel2
                        // Safe calls give null if the default data, version info or add endpoint
                        // is absent.
                        val url = ThemeColors.getDefaultData()?.api_version_info?.api_ams_wc_post_wishlist_add?.apiUrl
                        // Variant 0 marks the add path for the listener; the remove path passes 1.
                        val listener = HomeNavigationListener(onResult, fragment, 0)
                        // url!! throws NullPointerException when the add endpoint URL was null.
                        wishListCoroutine2.userWishList(url!!, addWishList, loginToken, listener)
                    } else {
                        // Offline: shows the localized network message as a snackbar.
                        AMSLanguageUtils.downloadLanguageStaticModel(
                            fragment.getString(R.string.static_model_network_text),
                            { text -> fragment.showSnackbar(text) },
                        )
                    }
                } else {
                    fragment.homeViewModel.onNavigateToLogin()
                    fragment.openFragment(LoginFragment())
                }
            }
            else -> {
                // Same token lookup as the add path, empty when no token is stored.
                var loginToken = ""
                val basicTokenModel = ApiData.getInstance().getLoginData(fragment.requireContext())
                if (basicTokenModel != null) {
                    val token = basicTokenModel.access_token
                    if (token != null) {
                        loginToken = token
                    }
                }
                // The remove path decides sign-in by a non-empty token instead of the preference
                // flag.
                if (loginToken.length > 0) {
                    if (ShopUtils.isNetworkAvailable(fragment.requireContext())) {
                        val bearerToken = "Bearer $loginToken"
                        val addWishList = AddWishList(productId)
                        val wishListCoroutine = fragment.viewModel as WishListViewModel2
                        // Null when the default data, version info or remove endpoint is absent,
                        // which makes the later url!! throw.
                        val url = ThemeColors.getDefaultData()?.api_version_info?.api_ams_wc_post_wishlist_remove?.apiUrl
                        val listener = HomeNavigationListener(onResult, fragment, 1)
                        // Sends the same AddWishList body as the add path, but with the remove
                        // endpoint and listener variant 1.
                        wishListCoroutine.getRemoveFromWishList(url!!, addWishList, bearerToken, listener)
                    } else {
                        // Offline on remove shows the same localized network message.
                        AMSLanguageUtils.downloadLanguageStaticModel(
                            fragment.getString(R.string.static_model_network_text),
                            { text -> fragment.showSnackbar(text) },
                        )
                    }
                } else {
                    // With no stored token, the flow goes to login, just as it does when add finds
                    // the flag false.
                    fragment.homeViewModel.onNavigateToLogin()
                    fragment.openFragment(LoginFragment())
                }
            }
        }
    }
}
