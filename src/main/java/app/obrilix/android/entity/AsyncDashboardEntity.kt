/*
 * Stores dashboard items in Room, one row per itemType, with their style and an optional value
 * list.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.obrilix.android.network.models.asyncDashboard.Style
import app.obrilix.android.network.models.asyncDashboard.Value

/**
 * With itemType as the key, items that share a type occupy one row, and value may be null.
 */
@Entity(tableName = "async_dashboard")
class AsyncDashboardEntity(
    @PrimaryKey(autoGenerate = false) @ColumnInfo("item_type") val itemType: String,
    @ColumnInfo val enable: Int,
    @ColumnInfo val label: String,
    @ColumnInfo val position: String,
    @ColumnInfo val style: Style,
    @ColumnInfo val value: List<Value>? = null
)
