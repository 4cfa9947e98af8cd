/*
 * Carries camera and descriptive metadata for one image, keeping each value as a plain string.
 */
package app.obrilix.android.network.models.customApi.webview

/**
 * keywords is List<Any>, so callers must cast each element.
 */
data class ImageMeta(
    val aperture: String,
    val camera: String,
    val caption: String,
    val copyright: String,
    val created_timestamp: String,
    val credit: String,
    val focal_length: String,
    val iso: String,
    val keywords: List<Any>,
    val orientation: String,
    val shutter_speed: String,
    val title: String
)
