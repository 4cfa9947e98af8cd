/*
 * Defines a Room table row holding a post's details, keyed by a post id string rather than a
 * generated number. The nullable content, excerpt and embedded columns hold object types, which
 * Room stores only through type converters registered on the database.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Excerpt
import app.obrilix.android.network.models.postDetailResponse.Embedded

@Entity(tableName = "custom_post_details")
data class CustomPostDetailsEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "post_id")
    val postId: String,
    @ColumnInfo
    val author: Long,
    @ColumnInfo
    val content:Content? = null,
    @ColumnInfo
    val date: String,
    @ColumnInfo
    val excerpt: Excerpt? = null,
    @ColumnInfo(name = "featured_image")
    val featuredImage: String,
    @ColumnInfo
    val format: String,
    @ColumnInfo
    val link: String,
    @ColumnInfo
    val modified: String,
    @ColumnInfo
    val slug: String,
    @ColumnInfo
    val status: String,
    @ColumnInfo
    val sticky: Boolean,
    @ColumnInfo
    val title: String,
    @ColumnInfo
    val type: String,
    @ColumnInfo
    val embedded:Embedded? = null,
    @ColumnInfo
    val post_type:String
)
