/*
 * Dispatches one shared callback body across the product list screen's observers, with the
 * constructor's caseIndex fixing which branch runs for the lifetime of each instance. Every branch
 * casts the untyped value to the type its observer emits, then changes state owned by the
 * fragment: its binding, view models, query map and product list. Network results arrive wrapped
 * in Resource, and most branches split on Success versus Failure. Indexes outside 0 to 9 fall
 * through to a branch that expects a Pair.
 */
package app.ui

import app.obrilix.android.R
import android.view.View
import android.widget.Toast
import app.obrilix.android.BaseApplication
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.filterSort.FilterResponse
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.theme.ShopUtils
import app.viewmodels.WishListViewModel
import com.android.billingclient.api.BillingFlowParams
import com.google.gson.Gson
import io.sentry.android.core.SentryLogcatAdapter
import java.util.ArrayList
import java.util.UUID

// Handles the product list fragment's observer callbacks; caseIndex picks which one.
class ProductListCallback(@JvmField val fragment: ProductListComposeFragment, @JvmField val caseIndex: Int) : Function1<Any?, Unit>
{
    /**
     * A value of the wrong type makes the cast in the chosen branch throw ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                return fragment.updateCartBadge(p1 as Int)
            }
            1 -> {
                // The Long payload is only checked by the cast and then ignored, so any emission,
                // including null, triggers a refresh.
                p1 as Long?
                return fragment.onRefreshButtonClick()
            }
            2 -> {
                val it = p1 as Resource<String>
                // The spinner is hidden for both outcomes, then shown again on success while the
                // billing sheet is launched.
                fragment.binding.progressBar.visibility = View.GONE
                when (it) {
                    is Resource.Success -> {
                        // This field holds the ProductDetails handed to setProductDetails below,
                        // and the non-null assertion throws if it is still unset when the response
                        // arrives.
                        val billingClient = fragment.billingClient!!
                        val app = fragment.getApplication2() as BaseApplication
                        val billing = app.billingClient
                        // A fresh random UUID per launch is kept on the fragment and attached to
                        // the flow as its profile id, so each purchase attempt carries its own
                        // identifier.
                        fragment.currentQuery = UUID.randomUUID().toString()
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        // Only the first subscription offer is used.
                        val offerToken = billingClient.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
                        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                        paramsBuilder.setProductDetails(billingClient)
                        paramsBuilder.setOfferToken(offerToken)
                        val productDetailsParamsList = listOf(paramsBuilder.build())
                        val billingFlowParams = BillingFlowParams.newBuilder().apply {
                            setProductDetailsParamsList(ArrayList(productDetailsParamsList))
                            setObfuscatedProfileId(fragment.currentQuery)
                        }.build()
                        billing.launchBillingFlow(fragment.requireActivity(), billingFlowParams)
                    }
                    is Resource.Failure -> {
                        fragment.showOrderResult(false)
                    }
                }
                return Unit
            }
            3 -> {
                // Any value that is not Success, null included, is treated as a failed order.
                if (p1 is Resource.Success<*>)
                    fragment.showOrderResult(true)
                else {
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.showOrderResult(false)
                }
                return Unit
            }
            4 -> {
                val response = p1 as Resource<List<FilterResponse>>
                // A Failure leaves filters, filterModels and loadedLiveData untouched.
                when (response) {
                    is Resource.Success -> {
                        // Groups are appended, not replaced, so each success adds to filters and
                        // filterModels.
                        fragment.productViewModel.filters = fragment.productViewModel.filters + response.value
                        // Example: with two groups already stored and a response of three, filters
                        // holds five afterwards.
                        fragment.productViewModel.filterModels =
                            fragment.productViewModel.filterModels + ProductListComposeFragment.toFilterModels(response.value)
                        // Observers of loadedLiveData hear the groups of this load.
                        fragment.productViewModel.loadedLiveData.value = response.value
                    }
                    is Resource.Failure -> {
                    }
                }
                return Unit
            }
            5 -> {
                // A null pair is ignored. Otherwise first is the filter suffix and second the
                // filter query.
                val item = p1 as Pair<String, String>?
                if (null != item) {
                    val filter = item.first as String
                    // Example: searchQuery "ab" with filter "cd" gives category "abcd". An empty
                    // filter resets category to searchQuery alone.
                    if (filter == "") {
                        (fragment.viewModel as WishListViewModel).category = (fragment.viewModel as WishListViewModel).searchQuery
                    } else {
                        (fragment.viewModel as WishListViewModel).category =
                            (fragment.viewModel as WishListViewModel).searchQuery + filter
                    }
                    // Products are cleared before refreshList, so the list is rebuilt for the new
                    // category instead of being added to the old results.
                    fragment.products.clear()
                    fragment.binding.amsProductListComposeView.updateFilterIcon(true)
                    fragment.refreshList()
                    // With a filter active, the count label is blanked. Without one, the full
                    // productCount is shown and the icon set just above is turned back off.
                    if (filter.isNotEmpty()) {
                        fragment.binding.amsProductListComposeView.count("")
                    } else {
                        fragment.binding.amsProductListComposeView.count(fragment.productCount)
                        fragment.binding.amsProductListComposeView.updateFilterIcon(false)
                    }
                    // filterQuery is assigned after refreshList has already been called.
                    fragment.productViewModel.filterQuery = item.second
                }
                return Unit
            }
            6 -> {
                val item = p1 as Pair<String, String>
                // Sort order is only stored in queryData here. Nothing reloads until a later
                // refresh reads it.
                fragment.queryData.put("order", item.first)
                fragment.queryData.put("orderby", item.second)
                return Unit
            }
            7 -> {
                val results = p1 as Resource<ArrayList<String>>
                fragment.binding.progressBar.visibility = View.GONE
                // On success, the returned ids replace the stored wishlist. This branch and case 8
                // differ only in the error string.
                if (results is Resource.Success) {
                    ApiData.instance.setWishListData(fragment.requireContext(), results.value)
                    fragment.sharedViewModel.showMessage("ProductListFragment")
                } else if (results is Resource.Failure) {
                    val message = fragment.getString(R.string.wishlist_remove_error)
                    // The toast is skipped when the fragment is detached, since requireContext
                    // would throw then.
                    if (fragment.isAdded) {
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
                return Unit
            }
            8 -> {
                val results = p1 as Resource<ArrayList<String>>
                fragment.binding.progressBar.visibility = View.GONE
                if (results is Resource.Success) {
                    ApiData.instance.setWishListData(fragment.requireContext(), results.value)
                    fragment.sharedViewModel.showMessage("ProductListFragment")
                } else if (results is Resource.Failure) {
                    val message = fragment.getString(R.string.wishlist_add_error)
                    if (fragment.isAdded) {
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
                return Unit
            }
            9 -> {
                val results = p1 as Resource<UserProfileData>
                // The message is posted before the result is examined, so it goes out on failure
                // too.
                fragment.sharedViewModel.showMessage("ProductListFragment")
                val util = ShopUtils
                if (results is Resource.Success) {
                    // The profile is stored as a Gson JSON string, and its wishlist is saved only
                    // when ams_wishlist is non-null.
                    ApiData.instance.setUserProfileData(fragment.requireContext(), Gson().toJson(results.value))
                    results.value.ams_wishlist?.let {
                        ApiData.instance.setWishListData(fragment.requireContext(), it)
                    }
                } else SentryLogcatAdapter.e("203------------>", "UserProfileError")
                return Unit
            }
            else -> {
                val obj = p1 as Pair<*, *>
                // The tag compared here is the same string that cases 7 to 9 pass to showMessage.
                // A refresh runs only when first is true and neither second nor
                // ShopUtils.currencyCode equals that tag. Any other combination just sets
                // hasUnsavedChanges.
                if (obj.first as Boolean && obj.second != "ProductListFragment" && ShopUtils.currencyCode != "ProductListFragment")
                    fragment.onRefreshButtonClick()
                else
                    ShopUtils.hasUnsavedChanges = true
                return Unit
            }
        }
    }
}
