/*
 * Mirrors Thumbnail's fields exactly, but as a distinct type the two aren't interchangeable.
 */
package app.obrilix.android.network.models.customApi.webview

data class WoocommerceGalleryThumbnail(
    val file: String,
    val filesize: Int,
    val height: Int,
    val mime_type: String,
    val source_url: String,
    val width: Int
)
