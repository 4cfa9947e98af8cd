package app.obrilix.android.network.models.postDetailResponse

import com.google.gson.annotations.SerializedName

/**
 * The _embedded block of a post: its author, featured media and terms.
 */
data class Embedded(
    val author: List<Author>? = null,
    @SerializedName("wp:featuredmedia")
    val wp_featuredmedia: List<WpFeaturedmedia>? = null,
    @SerializedName("wp:term")
    val wp_term: List<List<WpTerm>>? = null
)
