/*
 * Defines one row of the Room post_details table, holding a post's details keyed by its id.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Excerpt
import app.obrilix.android.network.models.postDetailResponse.Embedded

/**
 * postId is supplied by the caller, not generated, and is stored in column post_id. Content,
 * excerpt and embedded are nullable and default to null when omitted. These object types must be
 * stored through Room type converters.
 */
@Entity(tableName = "post_details")
data class PostDetailsEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "post_id")
    val postId:String,
    @ColumnInfo val author:Long,
    @ColumnInfo val content: Content? = null,
    @ColumnInfo val date:String,
    @ColumnInfo val excerpt:Excerpt? = null,
    @ColumnInfo(name = "featured_image") val featuredImage:String,
    @ColumnInfo val format:String,
    @ColumnInfo val link:String,
    @ColumnInfo val modified:String,
    @ColumnInfo val slug:String,
    @ColumnInfo val status:String,
    @ColumnInfo val sticky:Boolean,
    @ColumnInfo val title:String,
    @ColumnInfo val type:String,
    @ColumnInfo val embedded: Embedded? = null
)
