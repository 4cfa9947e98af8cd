/*
 * Describes one row of the Room table "primary_menu", keyed by the caller-supplied menu_id. The
 * children list needs a type converter to be stored.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.obrilix.android.network.models.customMenu.CustomMenuItem

/**
 * The property "object" is wrapped in backticks because it is a Kotlin keyword; it still maps to
 * the column "object".
 */
@Entity(tableName = "primary_menu")
data class PrimaryMenuEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "menu_id")
    val menuId: String,
    val title: String,
    val type: String,
    @ColumnInfo(name = "object")
    val `object`: String,
    @ColumnInfo(name = "object_id")
    val objectId: String,
    @ColumnInfo(name = "post_type")
    val postType: String,
    val url: String,
    val children: List<CustomMenuItem>
)
