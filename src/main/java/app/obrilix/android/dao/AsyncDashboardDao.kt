/*
 * Room access to the async_dashboard table, whose calls block the calling thread. It can upsert a
 * list of rows, read back every row, or delete them all.
 */
package app.obrilix.android.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.obrilix.android.entity.AsyncDashboardEntity

@Dao
interface AsyncDashboardDao {

    @Upsert
    fun insertData(list:List<AsyncDashboardEntity>)

    @Query("SELECT * FROM async_dashboard")
    fun getData():List<AsyncDashboardEntity>

    @Query("DELETE FROM async_dashboard")
    fun deleteData()
}
