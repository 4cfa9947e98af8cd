/*
 * Maps the response's link section, each relation a list of small href holders; SerializedName
 * binds the hyphenated and colon keys.
 */
package app.obrilix.android.network.models.pageDetailResponse

import com.google.gson.annotations.SerializedName

/**
 * Every relation is a list, so one relation can hold several links.
 */
data class Links(
    val about: List<About>,
    val author: List<Author>,
    val collection: List<Collection>,
    val curies: List<Cury>,
    @SerializedName("predecessor-version")
    val predecessorVersion: List<PredecessorVersion>,
    val replies: List<Reply>,
    val self: List<Self>,
    @SerializedName("version-history")
    val versionHistory: List<VersionHistory>,
    @SerializedName("wp:attachment")
    val wpAttachment: List<WpAttachment>
)
