/*
 * Stores blog categories in Room, one row per caller-supplied term_id string, each keeping its
 * child items as a list column.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.obrilix.android.network.models.blogCategories.BlogCategoriesItem

/**
 * Room can store the children list only through a type converter.
 */
@Entity(tableName = "all_blog_categories")
data class AllBlogCategoryEntity(
    @PrimaryKey(autoGenerate = false) val term_id: String,
    @ColumnInfo("name") val name: String,
    @ColumnInfo("parent") val parent: Int,
    @ColumnInfo("link") val link: String,
    @ColumnInfo("taxonomy") val taxonomy: String,
    @ColumnInfo("slug") val slug: String,
    @ColumnInfo("children") val children: List<BlogCategoriesItem>
)
