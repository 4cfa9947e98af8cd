/*
 * Defines the Room table custom_post, one row per post keyed by a string postId that the caller
 * supplies. The nested network models (content, excerpt, embedded) and the taxonomy map are each
 * kept in a single column, so the database must register type converters for those types.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Excerpt
import app.obrilix.android.network.models.postDetailResponse.Embedded
import java.util.HashMap

/**
 * Columns without an explicit name take the Kotlin property name, so renaming properties such as
 * taxonomyMap or rest_base also renames their columns. author defaults to 0 but is nullable, so a
 * null can still be stored when passed explicitly.
 */
@Entity(tableName = "custom_post")
data class CustomPostEntity(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "post_id")
        val postId: String,
        @ColumnInfo
        val author: Long? = 0,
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
        val taxonomyMap: HashMap<String, List<Int>> = HashMap(),
        @ColumnInfo
        val rest_base: String,
        @ColumnInfo
        val post_type: String,
        @ColumnInfo(name = "is_bookmarked")
        val isBookmarked: Int,
)
