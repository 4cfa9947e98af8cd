/*
 * Waits 500 ms, then refreshes the title-bar wishlist icon from isInWishlist.
 */
package app.ui

import kotlinx.coroutines.delay

private suspend fun DelayedRefreshCoroutine(fragment: ProductDetailsFragment) {
    delay(500)
    fragment.setTitleBarWishlistIcon(fragment.isInWishlist)
}
