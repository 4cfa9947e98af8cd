/*
 * Bundles three size variants, each typed by its own data class.
 */
package app.obrilix.android.network.models.customApi.webview

data class Sizes(
    val full: Full,
    val thumbnail: Thumbnail,
    val woocommerce_gallery_thumbnail: WoocommerceGalleryThumbnail
)
