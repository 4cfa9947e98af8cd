package base

import androidx.room.RoomDatabase

/**
 * The callback AppDatabase.getDatabase registers. The sources keep no body for it, so it adds
 * nothing to Room's own create and open steps.
 */
class AppDatabaseCompanion : RoomDatabase.Callback()
