package database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import app.obrilix.android.base.AppDatabase_Impl

/**
 * The step from schema 1 to schema 2. Schema 1 is kept nowhere in the sources; every table only
 * caches what the app downloads again, so the step replaces the old tables with the current ones.
 */
class VersionRange(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        val schema = AppDatabase_Impl.RoomSchemaDelegate(null)
        schema.dropAllTables(connection)
        schema.createAllTables(connection)
    }
}
