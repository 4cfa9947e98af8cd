/*
 * Describes one row of the Room table "posts", keyed by the post_id string the caller supplies
 * rather than a generated value. The content, excerpt, embedded and taxonomyMap fields are not
 * types Room stores on its own, so the database needs type converters for them.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Excerpt
import app.obrilix.android.network.models.postDetailResponse.Embedded

/**
 * Columns without an explicit name take the property name. Defaults let partial rows be built:
 * author and isBookmarked start at 0, taxonomyMap starts empty, and the nullable objects start
 * null.
 */
@Entity(tableName = "posts")
data class PostListEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "post_id")
    val postId: String,
    @ColumnInfo
    val author: Int? = 0,
    @ColumnInfo
    val content: Content? = null,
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
    val embedded: Embedded? = null,
    @ColumnInfo
    val taxonomyMap: HashMap<String, List<Int>> = hashMapOf(),
    @ColumnInfo(name = "is_bookmarked")
    val isBookmarked: Int? = 0
)
