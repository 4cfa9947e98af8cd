/*
 * Routes results and events from HomeFragment's calls into the fragment, choosing one branch by
 * the `function` number fixed when the instance is built. Each branch casts the incoming value to
 * the type it expects. It then updates the fragment's binding and adapters, stores data in the
 * ApiData singleton, or starts a follow-up flow. These follow-up flows are premium access checks,
 * post detail screens and a Play Billing purchase. The fragment's views and fields are the shared
 * state, so any branch that touches the binding needs the fragment's view to exist when it runs.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import app.data.BaseRepository
import app.obrilix.android.BaseApplication
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.DashboardData
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.obrilix.android.ui.activities.HomeActivity
import app.premium.PremiumAccessHelper
import app.theme.ShopUtils as NetworkUtils
import app.theme.hide
import app.theme.show
import com.android.billingclient.api.BillingFlowParams
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.google.gson.Gson
import io.sentry.android.core.SentryLogcatAdapter
import java.util.UUID

/**
 * Implementing Function1 lets one instance stand in for a single-argument lambda. The caller must
 * pair `function` with the matching value type, because each branch casts `it` with `as` and a
 * value of another type throws ClassCastException.
 */
class HomeFragmentCallback(val homeFragment: HomeFragment, val function: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (function) {
            0 -> {
                // The nullable cast lets null through. The progress bar is hidden before the null
                // check, so even a null result ends the loading state.
                val resource = it as Resource<UserProfileData>?
                homeFragment.binding.progressBar.visibility = View.GONE
                if (resource != null) {
                    when (resource) {
                        is Resource.Success -> {
                            // The whole profile is stored as JSON. Wishlist and bookmarks are then
                            // stored only when the profile carries them, so a null list leaves the
                            // previously stored one untouched.
                            ApiData.getInstance().setUserProfileData(homeFragment.requireContext(), Gson().toJson(resource.value))
                            (resource.value as UserProfileData).ams_wishlist?.let {
                                ApiData.getInstance().setWishListData(homeFragment.requireContext(), it)
                            }
                            (resource.value as UserProfileData).ams_bookmarks?.let {
                                ApiData.getInstance().setBookmarkData(homeFragment.requireContext(), it)
                            }
                        }

                        is Resource.Failure -> {
                            // A 401 logs the user out locally by setting isLoggedIn to false and
                            // removing both login_data and user_profile_data. Any other error code
                            // is only logged.
                            if (resource.errorCode != null && resource.errorCode == 401) {
                                BaseRepository.putBooleanPreference(homeFragment.requireContext(), "isLoggedIn", false)
                                BaseRepository.removePreference(homeFragment.requireContext(), "login_data")
                                BaseRepository.removePreference(homeFragment.requireContext(), "user_profile_data")
                            }
                            SentryLogcatAdapter.e("UserProfileError-------->", "Error")
                        }

                        else -> {
                            SentryLogcatAdapter.e("UserProfileError-------->", "Error")
                        }
                    }
                }
            }

            // Branches 1, 2, 3, 19 and 20, plus the final else, all do the same thing: they show
            // the received string as a short toast.
            1 -> {
                val it = it as String
                Toast.makeText(homeFragment.requireContext(), it, Toast.LENGTH_SHORT).show()
            }

            2 -> {
                val it = it as String
                Toast.makeText(homeFragment.requireContext(), it, Toast.LENGTH_SHORT).show()

            }

            3 -> {
                val it = it as String
                Toast.makeText(homeFragment.requireContext(), it, Toast.LENGTH_SHORT).show()

            }

            4 -> {
                // Branches 4 and 5 both store the returned list as the wishlist, and only branch 4
                // also logs it. A non-success result keeps the stored wishlist, but the progress
                // bar is hidden either way.
                val resource = it as Resource<ArrayList<String>>?
                homeFragment.binding.progressBar.visibility = View.GONE
                when (resource) {
                    is Resource.Success -> {
                        ApiData.getInstance().setWishListData(homeFragment.requireContext(), resource.value)
                        SentryLogcatAdapter.e(
                            HomeFragment::class.java.name,
                            "it.value -------- ${resource.value}"
                        )
                    }

                    else -> {

                    }
                }
            }

            5 -> {
                val resource = it as Resource<ArrayList<String>>?
                homeFragment.binding.progressBar.visibility = View.GONE
                when (resource) {
                    is Resource.Success -> {
                        ApiData.getInstance().setWishListData(homeFragment.requireContext(), resource.value)
                    }

                    else -> {

                    }
                }
            }

            // Branches 6, 11 and 12 all open the detail screen for the tapped Value.
            6 -> {
                val it = it as Value
                homeFragment.openPostDetail(it)
            }

            7 -> {
                // Both values are read into locals first, so the lambda handed to checkAccess uses
                // the fragment's data as it was when this branch ran.
                val defaultData = homeFragment.defaultData
                val settingsData = homeFragment.settingsData
                PremiumAccessHelper.checkAccess(
                    homeFragment, "cart", defaultData, null, false, null,
                    { androidx.room.OpenScreenAction(defaultData, settingsData, 7, homeFragment)() }
                )
            }

            8 -> {
                // A null resource does nothing, so the swipe indicator keeps spinning. For any
                // other result, refreshing stops, the shimmer hides and the container shows before
                // the outcome is checked; the failure branch hides the container again.
                val it = it as Resource<DashboardData>?
                it?.let { data ->
                    homeFragment.binding.swipeRefresh.isRefreshing = false
                    homeFragment.hideShimmer()
                    homeFragment.binding.llContainer.show()
                    when (data) {
                        is Resource.Success -> {
                            homeFragment.binding.ivTimeout.hide()
                            // For a non-empty dashboard, old section views are removed first so a
                            // refresh does not stack duplicate sections. An exception there is
                            // only printed, and the data is still cached and rendered.
                            if (!data.value.isNullOrEmpty()) {
                                try {
                                    with(homeFragment.binding) {
                                        // Clear previously rendered sections
                                        llContainer.removeAllViews()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                ApiData.getInstance()
                                    .setDashboardData(homeFragment.requireContext(), data.value as DashboardData)
                                homeFragment.renderSections(data.value as DashboardData)
                            } else {
                                // For an empty dashboard, the timeout area shows the no-post image
                                // in ivTimeout2. ivTimeout1 receives the same image but stays
                                // hidden.
                                homeFragment.binding.ivTimeout.show()
                                homeFragment.binding.ivTimeout1.setImageResource(AMSThemeColorUtils.getNoPost())
                                homeFragment.binding.ivTimeout1.hide()
                                homeFragment.binding.ivTimeout2.show()
                                homeFragment.binding.ivTimeout2.setImageResource(AMSThemeColorUtils.getNoPost())
                            }
                        }

                        is Resource.Failure -> {
                            homeFragment.binding.ivTimeout.show()
                            // On failure, the image depends on connectivity: with a network the
                            // timeout image is shown, and without one the no-internet image is
                            // shown.
                            if (NetworkUtils.isNetworkAvailable(homeFragment.requireContext())) {
                                homeFragment.binding.ivTimeout1.setImageResource(AMSThemeColorUtils.getTimeOut())
                            } else {
                                homeFragment.binding.ivTimeout1.setImageResource(AMSThemeColorUtils.getNoInternet())
                            }
                            homeFragment.binding.llContainer.hide()
                            homeFragment.hideShimmer()
                        }
                    }
                }
            }

            9 -> {
                val it = it as Value
                // Unlike branch 7, defaultData comes from ApiData rather than the fragment field.
                // The params describe the tapped item as a page of post type pages, identified by
                // its id.
                val defaultData = ApiData.getInstance().getDefaultData(homeFragment.requireContext())
                val params = hashMapOf<String, Any?>(
                    "slug" to "page",
                    "rest_base" to "pages",
                    "post_type" to "pages",
                    "item_type" to "post_type",
                    "item_id" to it.id
                )
                PremiumAccessHelper.checkAccess(
                    homeFragment, "dynamic_options", defaultData, params, false, null,
                    HomeFragmentValueAction(homeFragment, it, 1)
                )
            }

            10 -> {
                // Only the Boolean in `first` is read and `second` is ignored. When true, every
                // adapter that exists is fully redrawn, and null adapters are skipped by the safe
                // calls.
                val it = it as Pair<*, *>
                if (it.first as Boolean) {
                    homeFragment.cartProductsAdapter?.notifyDataSetChanged()
                    homeFragment.adapterSale?.notifyDataSetChanged()
                    homeFragment.recentProductsAdapter?.notifyDataSetChanged()
                    homeFragment.productAdapter?.notifyDataSetChanged()
                } else {
                    SentryLogcatAdapter.e(HomeFragment::class.java.name, "363Home")
                }
            }

            11 -> {
                val it = it as Value
                homeFragment.openPostDetail(it)
            }

            12 -> {
                val it = it as Value
                homeFragment.openPostDetail(it)
            }

            13 -> {
                // The dashboard reloads only while the timeout view is visible, which happens
                // after a failed or empty load, and never when the product type is "shopify".
                if (homeFragment.binding.ivTimeout.visibility == View.VISIBLE) {
                    if (API.getAppProductType() != "shopify") homeFragment.loadDashboard()
                }
            }

            14 -> {
                // On success this branch starts the Play Billing purchase flow. On failure it goes
                // straight to the result screen with false.
                val resource = it as Resource<*>?
                homeFragment.binding.progressBar.visibility = View.GONE
                when (resource) {
                    is Resource.Success<*> -> {
                        val productDetails = homeFragment.billingClient!!
                        val billingApi = (homeFragment.getApplication2() as BaseApplication).billingClient
                        homeFragment.currentUrl = UUID.randomUUID().toString()
                        homeFragment.binding.progressBar.visibility = View.VISIBLE
                        // Only the first subscription offer is used. If the product has no offers,
                        // orEmpty supplies an empty token instead of null.
                        val productDetailsParamsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken.orEmpty())
                                .build()
                        )
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .setObfuscatedAccountId(homeFragment.currentUrl)
                            .build()
                        billingApi.launchBillingFlow(homeFragment.requireActivity(), billingFlowParams)
                    }

                    is Resource.Failure -> {
                        homeFragment.navigateToResult(false)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            15 -> {
                val it = it as Boolean
                // This refresh runs only when the flag is true and the adapter exists. It reloads
                // the stored recently viewed list and hides the section when the list is empty.
                // Branch 16 does the same for the cart list and cart section.
                if (it && homeFragment.recentProductsAdapter != null) {
                    val recentList = ApiData.getInstance().getRecentlyViewedProducts(homeFragment.requireContext())
                    homeFragment.recentProductsAdapter?.updateDataSet(recentList)
                    homeFragment.mRecentlyAddedProductLayoutParent.isVisible = recentList.isNotEmpty()
                }
            }

            16 -> {
                val it = it as Boolean
                if (it && homeFragment.cartProductsAdapter != null) {
                    val cartItemList = ApiData.getInstance().getCartProducts(homeFragment.requireContext())
                    homeFragment.cartProductsAdapter?.updateDataSet(cartItemList)
                    homeFragment.mCartLayoutParent.isVisible = cartItemList.isNotEmpty()
                }
            }

            17 -> {
                // Any value other than Resource.Success, including null, counts as failure. The
                // progress bar is hidden only on that path.
                when (it) {
                    is Resource.Success<*> -> {
                        homeFragment.navigateToResult(true)
                    }

                    else -> {
                        homeFragment.binding.progressBar.visibility = View.GONE
                        homeFragment.navigateToResult(false)
                    }
                }
            }

            18 -> {
                val it = it as Boolean
                if (it) {
                    // The count comes from the stored cart. For example, 0 items hides the title
                    // bar cart text, while 3 items shows "3". Both paths refresh the activity
                    // badge, and the cast throws if the host is not HomeActivity.
                    val cartItemcount = ApiData.getInstance().getCartProducts(homeFragment.requireContext()).size
                    if (cartItemcount == 0) {
                        homeFragment.binding.amsTitleBar.setCartText("0", View.GONE)
                        (homeFragment.activity as HomeActivity).updateCartBadge()
                    } else {
                        homeFragment.binding.amsTitleBar.setCartText("$cartItemcount", View.VISIBLE)
                        (homeFragment.activity as HomeActivity).updateCartBadge()
                    }
                }
            }

            19 -> {
                val it = it as String
                Toast.makeText(homeFragment.requireContext(), it, Toast.LENGTH_SHORT).show()
            }

            20 -> {
                val it = it as String
                Toast.makeText(homeFragment.requireContext(), it, Toast.LENGTH_SHORT).show()
            }

            21 -> {
                // The value must be an Int count, and it is passed unchanged to the fragment's
                // badge update.
                homeFragment.updateCartBadge(it as Int)
            }

            else -> {
                // Any unlisted function number is treated as a toast message.
                Toast.makeText(homeFragment.requireContext(), it as String?, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
