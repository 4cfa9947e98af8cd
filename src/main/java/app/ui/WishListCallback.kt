/*
 * Routes the results of the wishlist screen's requests and signals back into WishListFragment,
 * with kind choosing which one this instance handles. Add, remove and profile results write the
 * returned wishlist into ApiData, refresh the count and set the view model's two wishlist-changed
 * flags, while failures show a toast or a log line. The other kinds open the result screen, mark a
 * pending reload, refresh the list on a signal, or start a Play Billing subscription purchase once
 * a request succeeds. Kinds 1, 3 and the default hide the progress bar before branching, so
 * getBinding must return a FragmentWishListBinding whenever they run.
 */
package app.ui

import android.view.View
import android.widget.Toast
import app.obrilix.android.BaseApplication
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentWishListBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.userProfile.UserProfileData
import app.theme.ShopUtils
import app.util.ParcelUtils
import com.android.billingclient.api.BillingFlowParams
import com.google.gson.Gson
import io.sentry.android.core.SentryLogcatAdapter
import java.util.ArrayList
import java.util.UUID

class WishListCallback(
    private val fragment: WishListFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val d = fragment
        val o = p1
        when (kind) {
    0 -> {
                val result = o as Resource<*>
                // On Success the result screen opens with true and the progress bar is left as it
                // is; any other Resource hides it and opens the screen with false.
                if (result is Resource.Success) {
                    d.openResultScreen(true)
                } else {
                    (d.getBinding() as FragmentWishListBinding).progressBar.visibility = View.GONE
                    d.openResultScreen(false)
                }
            }

    1 -> {
                // The cast only checks for Resource; the ArrayList<String> element type is not
                // checked at run time.
                val result = o as Resource<ArrayList<String>>
                (d.getBinding() as FragmentWishListBinding).progressBar.visibility = View.GONE
                // The progress bar is hidden before branching, so it disappears on both outcomes.
                when (result) {
                    is Resource.Success -> {
                        // The returned list replaces the stored wishlist first; the count, the
                        // message and both change flags are updated after it, in that order.
                        ApiData.instance.setWishListData(
                            d.requireContext(), result.value
                        )
                        d.updateWishlistCount()
                        d.dataViewModel.showMessage("WishListFragment")
                        d.dataViewModel.isWishListChanged.value = true
                        d.dataViewModel.isWishListCountChanged.value = true
                    }

                    is Resource.Failure -> {
                        // A late response after the fragment is detached would make getString and
                        // requireContext throw, so the toast is skipped then.
                        if (d.isAdded) {
                            val errorMessage = d.getString(R.string.failed_to_wishlist)
                            Toast.makeText(d.requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

    2 -> {
                // Kind 2 handles removal results like kind 1, except that the progress bar is left
                // alone and the failure toast uses failed_to_remove_wishlist.
                val result = o as Resource<ArrayList<String>>
                when (result) {
                    is Resource.Success -> {
                        ApiData.instance.setWishListData(
                            d.requireContext(), result.value
                        )
                        d.updateWishlistCount()
                        d.dataViewModel.showMessage("WishListFragment")
                        d.dataViewModel.isWishListChanged.value = true
                        d.dataViewModel.isWishListCountChanged.value = true
                    }

                    is Resource.Failure -> {
                        if (d.isAdded) {
                            val errorMessage = d.getString(R.string.failed_to_remove_wishlist)
                            Toast.makeText(d.requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

    3 -> {
                // Kind 3 is a profile result: the whole profile is stored as JSON through Gson
                // before its wishlist is looked at.
                val result = o as Resource<UserProfileData>
                (d.getBinding() as FragmentWishListBinding).progressBar.visibility = View.GONE
                when (result) {
                    is Resource.Success -> {
                        ApiData.instance.setUserProfileData(
                            d.requireContext(), Gson().toJson(result.value)
                        )

                        // Update wishlist if available
                        result.value.ams_wishlist?.let { wishList ->
                            ApiData.instance.setWishListData(d.requireContext(), wishList)
                            d.updateWishlistCount()
                        }

                        // The message and both flags are set even when the profile has no
                        // ams_wishlist, in which case the stored wishlist and the count stay as
                        // they were.
                        d.dataViewModel.showMessage("WishListFragment")
                        d.dataViewModel.isWishListChanged.value = true
                        d.dataViewModel.isWishListCountChanged.value = true
                    }

                    is Resource.Failure -> {
                    // A failed profile request only writes an error to the log; the screen changes
                    // no further than the progress bar hidden above.
                    SentryLogcatAdapter.e("125------------>", "UserProfileError")}
                    }
            }

    4 -> {
                // Only true marks a pending reload; false or null leave pendingReload as it was,
                // so this kind never clears it.
                val value = o as Boolean?
                if (value == true)
                    d.pendingReload = true
            }

    5 -> {
                (o as Pair<*, *>).let { pair ->
                    if (pair.first as Boolean) {
                        // pair.first must be a Boolean or the cast throws. When it is true, the
                        // list is refreshed only if neither the pair's second value nor
                        // ShopUtils.currencyCode equals "WishListFragment"; if either does,
                        // ShopUtils.isLoading is set instead.
                        if ((pair.second != "WishListFragment" && ShopUtils.currencyCode != "WishListFragment")) {
                            (d.getBinding() as FragmentWishListBinding).ivEmptyWishlist.visibility =
                                View.GONE
                            d.refreshList()
                        } else {
                            ShopUtils.isLoading = true
                        }
                    } else {
                        // A false first value only prints a line to standard output.
                        println("135WishList")
                    }
                }
            }
    else -> {
                // The default kind takes a request whose success starts a subscription purchase
                // for the product details held by the fragment.
                val result = o as Resource<*>
                (d.getBinding() as FragmentWishListBinding).progressBar.visibility = View.GONE
                when (result) {
                    is Resource.Success -> {
                        // d.billingClient is passed to setProductDetails below as the product to
                        // buy; the !! throws if it is null.
                        val productDetails = d.billingClient!!
                        // The billing client itself comes from the application object, which must
                        // be a BaseApplication or the cast throws.
                        val billingClient = (d.getApplication2() as BaseApplication).billingClient
                        // Each purchase gets a fresh random UUID, kept in searchText and passed to
                        // the flow as the account id; the progress bar is then shown again, and
                        // nothing here hides it afterwards.
                        d.searchText = UUID.randomUUID().toString()
                        (d.getBinding() as FragmentWishListBinding).progressBar.visibility = View.VISIBLE
                        // Only the first subscription offer's token is used; with no offer
                        // details, the ?: default is passed instead.
                        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
                        val productDetailsParamsList =
                            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                                setProductDetails(productDetails)
                                setOfferToken(offerToken)
                            }.build())
                        val billingFlowParams = BillingFlowParams.newBuilder().apply {
                            setProductDetailsParamsList(productDetailsParamsList)
                            setObfuscatedAccountId(d.searchText)
                        }.build()

                        // Launch the billing flow
                        billingClient.launchBillingFlow(d.requireActivity(), billingFlowParams)
                    }
                    is Resource.Failure -> {
                        // A failed request opens the result screen with false; the progress bar
                        // was already hidden above.
                        d.openResultScreen(false)
                    }
                }
            }
}
    }
}
