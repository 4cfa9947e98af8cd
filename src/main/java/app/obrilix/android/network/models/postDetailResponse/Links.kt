package app.obrilix.android.network.models.postDetailResponse

import com.google.gson.annotations.SerializedName

/**
 * The _links relations of a post, each a JSON array of links.
 */
data class Links(
    val about: List<About>? = null,
    val author: List<Author>? = null,
    val replies: List<Reply>? = null,
    val self: List<Self>? = null,
    @SerializedName("version-history")
    val versionHistory: List<VersionHistory>? = null,
    @SerializedName("wp:attachment")
    val wpAttachment: List<WpAttachment>? = null
)
