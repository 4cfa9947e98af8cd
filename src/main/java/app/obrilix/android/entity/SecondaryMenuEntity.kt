/*
 * Describes one row of the Room table "secondary_menu", with the same columns as the primary menu
 * table but stored separately. Rows are keyed by menu_id.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.obrilix.android.network.models.customMenu.CustomMenuItem

/**
 * A converter must turn the children list into a single column value. The backticked property
 * stays legal Kotlin while keeping the column name "object".
 */
@Entity(tableName = "secondary_menu")
data class SecondaryMenuEntity(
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
