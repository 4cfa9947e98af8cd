/*
 * Defines one row of the Room pages table, describing a single page.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.obrilix.android.network.models.commonModel.Title

/**
 * page_id is supplied by the caller, not generated, and Title is stored through a Room type
 * converter.
 */
@Entity(tableName = "pages")
data class PagesEntity(
    @PrimaryKey(autoGenerate = false)
    val page_id:String,
    @ColumnInfo val title: Title,
    @ColumnInfo val status: String,
    @ColumnInfo val parent_id: Int,
    @ColumnInfo val type: String,
    @ColumnInfo val slug: String
)
