package app.obrilix.android.network.models.pagesData

import com.google.gson.annotations.SerializedName

/**
 * The _links relations of a page, each a JSON array of links.
 */
data class Links(
    @SerializedName("predecessor-version")
    val predecessorVersion: List<PredecessorVersion>? = null,
    val replies: List<Reply>? = null,
    val self: List<Self>? = null,
    @SerializedName("version-history")
    val versionHistory: List<VersionHistory>? = null,
    @SerializedName("wp:attachment")
    val wpAttachment: List<WpAttachment>? = null
)
