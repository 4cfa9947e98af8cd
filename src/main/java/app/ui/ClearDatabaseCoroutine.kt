/*
 * Suspending block that clears every table of the app database, but only while the splash fragment
 * is attached and still has a context.
 */
package app.ui

import app.obrilix.android.base.AppDatabase

import kotlinx.coroutines.CoroutineScope

class ClearDatabaseCoroutine(private val fragment: SplashFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isAdded && fragment.context != null) {
            AppDatabase.getDatabase(fragment.requireContext()).clearAllTables()
        }
    }
}
