/*
 * Stores blog categories in Room as flat rows, each with a parent id but no nested children.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller supplies term_id, and Room never generates it.
 */
@Entity(tableName = "blog_categories")
data class BlogCategoryEntity(
    @PrimaryKey(autoGenerate = false) val term_id: String,
    @ColumnInfo("name") val name: String,
    @ColumnInfo("parent") val parent: Int,
    @ColumnInfo("link") val link: String,
    @ColumnInfo("taxonomy") val taxonomy: String,
    @ColumnInfo("slug") val slug: String
)
