/*
 * Empties all tables of the app database, opened with the fragment's context.
 */
package app.ui

import app.obrilix.android.base.AppDatabase

class ClearDatabaseJob(private val fragment: MultiSiteFragment) {
    suspend fun run() {
        AppDatabase.getDatabase(fragment.requireContext()).clearAllTables()
    }
}
