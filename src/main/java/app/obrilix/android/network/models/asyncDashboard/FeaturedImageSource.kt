package app.obrilix.android.network.models.asyncDashboard

/**
 * featured_image_src as an object: per size, [url, width, height, cropped].
 */
data class FeaturedImageSource(
    val thumbnail: List<Any>? = null,
    val medium: List<Any>? = null,
    val medium_large: List<Any>? = null,
    val large: List<Any>? = null,
    val full: List<Any>? = null
)
