/*
 * Models one post-detail record whose fields are all optional or defaulted. featuredImageSource
 * turns featured_image_src into one string. That field is typed Any because it may arrive as a
 * plain URL string or as a parsed map of image sizes.
 */
package app.obrilix.android.network.models.postDetailResponse

import app.obrilix.android.network.models.asyncDashboard.FeaturedImageSource
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

data class PostDetailResponseItem(
    val _links: Links? = null,
    val acf: Any? = null,
    val ams_acf: List<Any>? = null,
    val author: Long = 0,
    val blog_images: BlogImages? = null,
    val categories: List<Int>? = null,
    val comment_status: String? = "",
    val content: Content? = null,
    val date: String? = "",
    val date_gmt: String? = "",
    val excerpt: Excerpt? = null,
    val featured_image_src: Any? = null,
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
    val tags: List<Any>? = ArrayList(),
    val template: String? = "",
    val title: Title? = null,
    val type: String? = "",
    val _embedded: Embedded? = null,
) {

    // featured_image_src is either a plain URL string or a JSON object with image sizes
    val featuredImageSource: String get() {
        if (featured_image_src is String) {
            return featured_image_src
        } else if (featured_image_src is LinkedTreeMap<*, *>) {
            // A map is round-tripped through Gson into FeaturedImageSource to get typed access to
            // its size lists.
            val gson = Gson()
            val jsonString = gson.toJson(featured_image_src)
            val imageSourceModel = gson.fromJson(jsonString, FeaturedImageSource::class.java)
            // Uses the first medium entry via toString; a null or empty medium list falls through
            // to the empty result.
            imageSourceModel.medium?.firstOrNull()?.let {
                return it.toString()
            }
        }
        // Reached for null, any other type, or no medium entry.
        return ""
    }
}
