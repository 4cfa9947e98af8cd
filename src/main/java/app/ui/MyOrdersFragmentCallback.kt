/*
 * Acts as one callback for MyOrdersFragment whose mode picks the work. It can set the title
 * heading, react to paging load states by toggling the shimmer and the empty-orders view, refresh
 * the cart badge and rewards after a Boolean flag, or emit shimmer placeholders into a lazy list.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.obrilix.android.network.ApiData
import app.obrilix.android.ui.activities.HomeActivity
import app.viewmodels.RewardPointsViewModel
import io.sentry.android.core.SentryLogcatAdapter

class MyOrdersFragmentCallback(val owner: MyOrdersFragment, val mode: Int) : (Any?) -> Unit {
    
    override operator fun invoke(arg: Any?) {
        when (mode) {
            0 -> { // Title bar heading
                owner.binding.amsTitleBar.setTitleBarHeading(arg as String)
            }
            1 -> { // Loading state handling
                val loadStates = arg as CombinedLoadStates
                // The two branches differ. With login and signup enabled, Loading shows the
                // shimmer. With them disabled, Loading is ignored, and a non-empty result also
                // hides ivNoOrder.
                if (!owner.isLoginSignupDisabled) {
                    when (loadStates.source.refresh) {
                        is LoadState.Loading -> {
                            owner.showShimmer()
                        }
                        is LoadState.NotLoading -> {
                            owner.hideShimmer()
                            // The item count is read once the refresh has finished, so zero items
                            // means the no-orders view is shown in place of the list.
                            if (owner.mAdapter.getItemCount() > 0) {
                                owner.binding.rlNoOrders.visibility = View.GONE
                            } else {
                                owner.showNoOrders()
                                return
                            }
                        }
                        is LoadState.Error -> {
                            // A refresh error is handled like an empty list and is logged through
                            // the Sentry logcat adapter.
                            owner.showNoOrders()
                            owner.hideShimmer()
                            SentryLogcatAdapter.e("onError", "------------------")
                            return
                        }
                    }
                } else {
                    when (loadStates.source.refresh) {
                        is LoadState.Loading -> {
                            return
                        }
                        is LoadState.NotLoading -> {
                            owner.hideShimmer()
                            if (owner.mAdapter.getItemCount() > 0) {
                                owner.binding.rlNoOrders.visibility = View.GONE
                                owner.binding.ivNoOrder.visibility = View.GONE
                            } else {
                                owner.showNoOrders()
                                return
                            }
                        }
                        is LoadState.Error -> {
                            owner.hideShimmer()
                            owner.showNoOrders()
                            SentryLogcatAdapter.e("onError", "------------------")
                            return
                        }
                    }
                }
            }
            2 -> { // Boolean callback
                val isLoginSignupDisabled = arg as Boolean
                // A false flag does nothing. A true flag syncs the cart badge with the stored cart
                // and then loads rewards.
                if (isLoginSignupDisabled) {
                    val cartItems = ApiData.getInstance().getCartProducts(owner.requireContext())
                    val cartCount = cartItems.size
                    // An empty cart sets "0" with the badge hidden. Three stored items, for
                    // example, show "3" visibly and also update the HomeActivity badge.
                    if (cartCount == 0) {
                        owner.binding.amsTitleBar.setCartText("0", View.GONE)
                    } else {
                        owner.binding.amsTitleBar.setCartText(cartCount.toString(), View.VISIBLE)
                        (owner.activity as HomeActivity).updateCartBadge()
                    }
                    val viewModel = owner.ordersViewModel
                    viewModel.loadRewards(owner.requireContext())
                }
            }
            else -> { // LazyListScope shimmer items
                (arg as LazyListScope).items(2) {
                    owner.CreateOrderMainShimmer(it)
                }
            }
        }
    }
    
}
