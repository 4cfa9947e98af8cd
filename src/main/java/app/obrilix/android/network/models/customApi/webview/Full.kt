/*
 * Holds one image variant's file name, pixel width and height, MIME type and source URL.
 */
package app.obrilix.android.network.models.customApi.webview

data class Full(
    val file: String,
    val height: Int,
    val mime_type: String,
    val source_url: String,
    val width: Int
)
