/*
 * Describes one media file's name, byte size and dimensions, nesting ImageMeta and Sizes.
 */
package app.obrilix.android.network.models.customApi.webview

data class MediaDetails(
    val file: String,
    val filesize: Int,
    val height: Int,
    val image_meta: ImageMeta,
    val sizes: Sizes,
    val width: Int
)
