/*
 * Immutable record of one image rendition's file details, pixel dimensions and location.
 */
package app.obrilix.android.network.models.customApi.webview

data class Thumbnail(
    val file: String,
    val filesize: Int,
    val height: Int,
    val mime_type: String,
    val source_url: String,
    val width: Int
)
