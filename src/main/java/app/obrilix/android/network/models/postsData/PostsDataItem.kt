/*
 * Holds one post from a posts response in a data class whose nullable fields default to empty
 * values, and derives a featured image URL from a field that may arrive as a plain string or as a
 * parsed JSON object.
 */
package app.obrilix.android.network.models.postsData

import app.obrilix.android.network.models.asyncDashboard.FeaturedImageSource
import app.obrilix.android.network.models.postDetailResponse.Embedded
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

/**
 * Only featured_image_src has no default, so every construction must supply it; each instance gets
 * its own empty taxonomyMap.
 */
data class PostsDataItem(
    val _links: Links? = null,
    val acf: Any? = null,
    val ams_acf: Any? = null,
    val author: Any? = null,
    val blog_images: BlogImages? = null,
    val categories: List<Int>? = null,
    val comment_status: String? = "",
    val content: Content? = null,
    val date: String? = "",
    val date_gmt: String? = "",
    val excerpt: Excerpt? = null,
    val featured_image_src: Any,
    val source_url: String? = "",
    val featured_media: Int? = 0,
    val format: String? = "",
    val guid: Guid? = null,
    val id: Long? = 0,
    val link: String? = "",
    val meta: Any? = null,
    val modified: String? = "",
    val modified_gmt: String? = "",
    val ping_status: String? = "",
    val slug: String? = "",
    val status: String? = "",
    val sticky: Boolean? = false,
    val tags: List<Any>? = null,
    val template: String? = "",
    val title: Title? = null,
    val type: String? = "",
    val _embedded: Embedded? = null,
    val taxonomyMap: HashMap<String, MutableList<Int>> = HashMap()
) {
    /**
     * Computed on each read; any type other than String or LinkedTreeMap yields an empty string.
     */
    val featuredImageSource: String get() {
        return when (featured_image_src) {
            is String -> featured_image_src
            is LinkedTreeMap<*, *> -> {
                val gson = Gson()
                // Converts the untyped map back to JSON so Gson can bind it to
                // FeaturedImageSource; a missing or empty medium gives an empty string.
                val jData = gson.toJson(featured_image_src)
                val output = gson.fromJson(jData, FeaturedImageSource::class.java)
                // Takes the first element of medium (the image link), converted with toString.
                output.medium?.firstOrNull()?.toString() ?: ""

            }
            else -> ""
        }
    }
}
