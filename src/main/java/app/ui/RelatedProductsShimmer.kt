/*
 * Draws the product-list shimmer with false as its first argument and the listing-page image shape
 * and ratio as strings; a missing setting becomes the text "null".
 */
package app.ui

import androidx.compose.runtime.Composable
import com.obvomex.baselibrary.shimmerCompose.AMSShimmerCompose

@Composable
fun RelatedProductsShimmer(productDetailsFragment: ProductDetailsFragment) {
    AMSShimmerCompose.ProductListDetailsShimmer(
        false,
        "${productDetailsFragment.defaultData.theme?.app_settings?.product_settings?.image_shape_on_listing_page}",
        productDetailsFragment.defaultData.theme?.app_settings?.product_settings?.image_ratio_on_listing_page.toString()
    )
}
