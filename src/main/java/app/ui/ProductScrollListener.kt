package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.obrilix.android.databinding.FragmentProductDetailsBinding
import app.theme.ShopUtils

class ProductScrollListener(val fragment: ProductDetailsFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val scrollBounds = Rect()
        val fragBinding = fragment.getBinding() as FragmentProductDetailsBinding
        // Reusing scrollBounds means getLocalVisibleRect overwrites it; the return value alone
        // decides visibility.
        fragBinding.nestedScrollView.getHitRect(scrollBounds)

        // Check if the main product image container is visible
        if (fragBinding.rlMainProductImage.getLocalVisibleRect(scrollBounds)) {

            // Image is Visible: Manage Status Bar Title
            fragBinding.amsTitleBar.setStatusHeight(0f)
            fragBinding.amsTitleBar.setTitleVisibility(View.GONE, false)

            // Manage Back Button visibility
            if (fragment.fromBottom) {
                // Screens opened from the bottom bar never show the back button, even while the
                // image is visible.
                fragBinding.clBack.visibility = View.GONE
            } else {
                fragBinding.clBack.visibility = View.VISIBLE
            }

            // Manage Action Buttons (Cart/Wishlist) based on settings
            fragBinding.clCart.visibility = View.VISIBLE

            // Without ShopUtils initialized, the wishlist button stays hidden, whatever the
            // settings say.
            if (ShopUtils.isInitialized) {
                // Navigate safely through nullable DefaultData settings paths
                val wishlistEnabled = fragment.defaultData.theme?.app_settings?.product_settings?.enable_wishlist_on_detail_page

                // Only the value 1 enables the wishlist; null, 0 or any other value hides it.
                if (wishlistEnabled != null && wishlistEnabled == 1) {
                    fragBinding.clWishlist.visibility = View.VISIBLE
                } else {
                    fragBinding.clWishlist.visibility = View.GONE
                }
            } else {
                fragBinding.clWishlist.visibility = View.GONE
            }

        } else {
            // Image is Not Visible: Reset UI state
            fragBinding.clCart.visibility = View.GONE
            fragBinding.clBack.visibility = View.GONE
            fragBinding.clWishlist.visibility = View.GONE

            // Once the image scrolls away, the title bar takes back its status height and title,
            // taking over from the floating buttons.
            fragBinding.amsTitleBar.setStatusHeight(100f)
            fragBinding.amsTitleBar.setTitleVisibility(View.VISIBLE, false)
        }
    }
}
