/*
 * Blocking Room access to two menu tables: each list is upserted, and each table is read back in
 * full, with both reads returning PrimaryMenuEntity rows.
 */
package app.obrilix.android.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.obrilix.android.entity.PrimaryMenuEntity
import app.obrilix.android.entity.SecondaryMenuEntity

@Dao
interface MenuDao {

    @Upsert
    fun insertPrimaryMenuList(list:List<PrimaryMenuEntity>)

    @Upsert
    fun insertSecondaryMenuList(list:List<SecondaryMenuEntity>)

    @Query("SELECT * FROM primary_menu")
    fun getPrimaryMenu():List<PrimaryMenuEntity>

    @Query("SELECT * FROM secondary_menu")
    fun getSecondaryMenu():List<PrimaryMenuEntity>
}
