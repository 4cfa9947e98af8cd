/*
 * Runs a bookmark or wishlist toggle for one product id, with kind picking the owner type. Kinds 0
 * and 1 hand the request to the owner fragment's onBookmarkClicked while a busy flag is raised.
 * Any other kind calls the wishlist add or remove API through WishListViewModel when a login token
 * exists, or sends the user to login otherwise.
 */
package app.ui

import ui.BookmarkFragment

import androidx.lifecycle.viewModelScope
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.wishlist.AddWishList
import app.theme.ThemeColors
import app.viewmodels.AddWishListCoroutine
import app.viewmodels.LoginViewModel
import app.viewmodels.UpdateWishListCoroutine
import app.viewmodels.WishListViewModel
import kotlinx.coroutines.launch

class WishlistToggleAction(
    val kind: Int,
    val owner: Any,
    val productId: String,
    val callback: (Boolean) -> Unit,
    val addFlag: Boolean
) : () -> Unit {

    /**
     * The secondary constructor fixes kind 2, so a ProductListComposeFragment always takes the
     * else branch of invoke.
     */
    constructor(
        fragment: ProductListComposeFragment,
        addFlag: Boolean,
        productId: String,
        callback: (Boolean) -> Unit
    ) : this(2, fragment, productId, callback, addFlag)

    override fun invoke() {
        when (kind) {

            0 -> {
                val fragment = owner as BookmarkFragment
                // The flag is raised only while onBookmarkClicked runs. The finally block clears
                // it even if that call throws, and it is cleared as soon as the call returns,
                // whenever callback itself runs.
                fragment.isBookmarkSynced = true
                try {
                    fragment.onBookmarkClicked(productId, addFlag, callback)
                } finally {
                    fragment.isBookmarkSynced = false
                }
            }

            1 -> {
                val fragment = owner as PostComposeListFragment
                // Same raise-then-clear pattern as kind 0, using loadingBookmark.
                fragment.loadingBookmark = true
                try {
                    fragment.onBookmarkClicked(productId, addFlag, callback)
                } finally {
                    fragment.loadingBookmark = false
                }
            }

            else -> {
                val fragment = owner as ProductListComposeFragment

                // orEmpty turns missing login data or a null token into an empty string, which
                // leads to the login branch.
                val token =
                    ApiData.getInstance()
                        .getLoginData(fragment.requireContext())
                        ?.access_token.orEmpty()

                if (token.isNotEmpty()) {

                    if (addFlag) {

                        val afterAdd: (Boolean) -> Unit = { success ->
                            callback(success)
                        }

                        val viewModel = fragment.viewModel as WishListViewModel
                        // The launch runs in viewModelScope, so the request is cancelled when the
                        // view model is cleared. It passes the add URL and a Bearer header built
                        // from the token.
                        viewModel.viewModelScope.launch(
                            block = AddWishListCoroutine(
                                viewModel,

                                ThemeColors.defaultData!!
                                    .api_version_info
                                    ?.api_ams_wc_post_wishlist_add
                                    ?.apiUrl!!,

                                AddWishList(productId),

                                "Bearer $token",

                                ObserverLambda(
                                    afterAdd,
                                    8
                                )
                            )
                        )

                    } else {

                        val afterRemove: (Boolean) -> Unit = { success ->
                            callback(success)
                        }

                        val viewModel = fragment.viewModel as WishListViewModel
                        // Removal uses the remove URL but sends the same AddWishList(productId)
                        // body and Bearer header as adding.
                        viewModel.viewModelScope.launch(
                            block = UpdateWishListCoroutine(
                                viewModel,

                                ThemeColors.defaultData!!
                                    .api_version_info
                                    ?.api_ams_wc_post_wishlist_remove
                                    ?.apiUrl!!,

                                AddWishList(productId),

                                "Bearer $token",

                                ObserverLambda(
                                    afterRemove,
                                    7
                                )
                            )
                        )
                    }

                } else {
                    // When not logged in, callback gets false first, then login state is reset and
                    // LoginFragment is opened.
                    callback(false)
                    (fragment.loginViewModel as LoginViewModel)
                        .resetState()
                    fragment.openFragment(LoginFragment())
                }
            }
        }
    }
}
