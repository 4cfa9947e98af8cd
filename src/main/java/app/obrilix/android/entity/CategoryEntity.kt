/*
 * Stores product categories in Room, with their child entries kept as a list column.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.obrilix.android.network.models.productCategory.Children

/**
 * Here term_id is a Long and parent is a String, unlike in the blog category tables.
 */
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey(autoGenerate = false) val term_id: Long,
    @ColumnInfo("name") val name: String,
    @ColumnInfo("parent") val parent: String,
    @ColumnInfo("children") val children: List<Children>
)
