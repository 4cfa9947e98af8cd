/*
 * Defines the Room table main_taxonomy, one row per taxonomy term keyed by a string id that the
 * caller supplies, with every other field kept as a plain string column.
 */
package app.obrilix.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "main_taxonomy")
data class MainTaxonomyEntity(
        @PrimaryKey(autoGenerate = false)
        val id: String,
        @ColumnInfo
        val slug: String,
        @ColumnInfo
        val name: String,
        @ColumnInfo
        val taxonomy: String,
        @ColumnInfo
        val link: String,
        @ColumnInfo
        val rest_base: String
)
