package app.ui

import android.content.Context

import app.obrilix.android.base.AppDatabase

/**
 * The offline cache kept in the app's database.
 */
class AppCache(private val context: Context) {
    /**
     * Empties every cached table. It blocks on the database, so callers run it off the main thread.
     */
    fun clearAllCache() {
        AppDatabase.getDatabase(context).clearAllTables()
    }
}
