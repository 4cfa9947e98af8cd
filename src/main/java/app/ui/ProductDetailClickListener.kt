/*
 * Routes clicks on the product details screen by id: wishlist toggle (0), an external web page
 * (1), closing the fragment (2), cart access behind a network check (3), writing or listing
 * reviews (4, 5), scrolling to reviews (6, 7), sliding the bottom bar away (8), and otherwise cart
 * access plus hiding the bottom bar. Actions that need the network check connectivity first and,
 * when offline, pass the localized network error string to downloadLanguageStaticModel with a
 * follow-up ProductDetailsInvoker.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentProductDetailsBinding
import app.obrilix.android.ui.activities.HomeActivity
import app.premium.PremiumAccessHelper
import app.theme.AnimationEndListener
import app.theme.ShopUtils
import app.viewmodels.ProductViewModel
import com.obvomex.baselibrary.utils.AMSLanguageUtils

/**
 * Click handler for the product details screen; [id] selects the action.
 */
class ProductDetailClickListener(val fragment: ProductDetailsFragment, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val context = fragment.requireContext()
                if (ShopUtils.isNetworkAvailable(context)) {
                    val viewM = fragment.getViewModel() as ProductViewModel

                    val product = viewM.getProduct()
                    // Non-simple products use the parent id when it is set and non-zero
                    val productIdentifierKey: String = if (product.type != "simple") {
                        // For example, a non-simple product with parent_id 57 and id 60 uses "57";
                        // with parent_id 0 or null it falls back to "60". A simple product always
                        // uses its own id.
                        if (product.parent_id != null && product.parent_id != 0L) product.parent_id.toString() else product.id.toString()
                    } else {
                        product.id.toString()
                    }

                    // view is force-unwrapped, so a null view throws here before any wishlist
                    // call.
                    view!!.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

                    // The current wishlist state picks what is passed: false with invoker 18 when
                    // the product is already listed, true with invoker 19 otherwise.
                    if (fragment.isInWishlist) {
                        fragment.wishlistClicked(productIdentifierKey,
                            false, ProductDetailsInvoker(fragment, 18))
                    } else {
                        fragment.wishlistClicked(productIdentifierKey,
                            true, ProductDetailsInvoker(fragment, 19))
                    }
                } else {
                    // Offline, the wishlist is left untouched and only the error path with invoker
                    // 20 runs.
                    val networkError = fragment.getString(R.string.network_error)
                    AMSLanguageUtils.downloadLanguageStaticModel(networkError, ProductDetailsInvoker(fragment, 20))
                }
            }
            1 -> {
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.app-builder.example/")
                )
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the view intent.
                ContextCompat.startActivity(fragment.requireContext(), i, null)
            }
            2 -> {
                // The cast requires the host activity to be HomeActivity; any other host throws
                // ClassCastException.
                val activity = fragment.requireActivity()
                (activity as HomeActivity).removeFragment(fragment)
            }
            3 -> {
                val context = fragment.requireContext()
                if (ShopUtils.isNetworkAvailable(context)) {
                    // This local shadows the Android context above and holds the fragment's
                    // default data, which is what checkAccess receives.
                    val context = fragment.defaultData
                    val settings = fragment.settingsData
                    // The trailing lambda runs OpenScreenAction with the default data, the
                    // settings and the value 7; whether and when it runs is left to checkAccess.
                    PremiumAccessHelper.checkAccess(
                        fragment as androidx.fragment.app.Fragment,
                        "cart",
                        context,
                        null,
                        false,
                        null,
                        { androidx.room.OpenScreenAction(context, settings, 7, fragment).invoke() }
                    )
                } else {
                    val networkError = fragment.getString(R.string.network_error)
                    AMSLanguageUtils.downloadLanguageStaticModel(networkError, ProductDetailsInvoker(fragment, 15))
                }
            }
            4 -> {
                val reviewFragment = NewReviewFragmentNew()
                val bundle = Bundle()
                // The review screen receives the product id as text under the "product_id"
                // argument key.
                bundle.putString("product_id", fragment.productId.toString())
                reviewFragment.arguments = bundle
                fragment.openFragment(reviewFragment)
            }
            5 -> {
                fragment.openFragment(ReviewsFragmentNew())
            }
            6 -> {
                val binding = fragment.getBinding() as FragmentProductDetailsBinding
                val runnable = ProductDetailsScrollTask(fragment, 3)
                // Posting runs the scroll task later on the UI thread, after messages already
                // queued, instead of inside this click.
                binding.llReviews.post(runnable)
            }
            7 -> {
                val binding = fragment.getBinding() as FragmentProductDetailsBinding
                val runnable = ProductDetailsScrollTask(fragment, 3)
                // Same action as id 6: both post ProductDetailsScrollTask with 3.
                binding.llReviews.post(runnable)
            }
            8 -> {
                val binding = fragment.getBinding() as FragmentProductDetailsBinding
                val bottomLayout = binding.bottomView.clMain
                // Moves the bar down by its own height from its current spot, so it slides fully
                // below where it was over 500 ms; fillAfter keeps it there once finished.
                val animation = TranslateAnimation(
                    0f, 0f, 0f, (bottomLayout.height).toFloat()
                )
                // When the animation ends the listener runs ProductDetailsActions with 0.
                val listener = AnimationEndListener(ProductDetailsActions(fragment, 0), 0)
                animation.setAnimationListener(listener)
                animation.duration = 500
                animation.fillAfter = true
                bottomLayout.startAnimation(animation)
            }
            else -> {
                // Unlike id 3 this path has no network check, and the bottom view is hidden right
                // after checkAccess returns.
                val context = fragment.defaultData
                val settings = fragment.settingsData
                PremiumAccessHelper.checkAccess(
                    fragment as androidx.fragment.app.Fragment,
                    "cart",
                    context,
                    null,
                    false,
                    null,
                    { androidx.room.OpenScreenAction(context, settings, 7, fragment).invoke() }
                )
                val binding = fragment.getBinding() as FragmentProductDetailsBinding
                binding.bottomView.root.visibility = View.GONE
            }
        }
    }
}
