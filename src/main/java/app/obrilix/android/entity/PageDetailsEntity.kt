/*
 * Defines the Room table page_details, one row per page keyed by a string page_id that the caller
 * supplies, with the title and content models each kept in a single column.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Title

/**
 * Title and Content are not column types Room stores natively, so the database must register type
 * converters for them.
 */
@Entity(tableName = "page_details")
data class PageDetailsEntity(
        @PrimaryKey(autoGenerate = false)
        val page_id: String,
        @ColumnInfo
        val title: Title,
        @ColumnInfo
        val status: String,
        @ColumnInfo
        val parent_id: Int,
        @ColumnInfo
        val type: String,
        @ColumnInfo
        val slug: String,
        @ColumnInfo
        val content: Content,
        @ColumnInfo
        val link: String,
)
