package database

import app.obrilix.android.base.AppDatabase

import kotlinx.coroutines.CoroutineScope

/**
 * Runs on IO at every online launch, beside the removal of the saved dashboard data. The cached
 * dashboard rows are read offline whether or not offline mode is on, so they are dropped too. It
 * holds no context, so it reaches the database only when a screen has already opened it.
 */
class StartupDataJob : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppDatabase.instance?.getAsyncDashboardDao()?.deleteData()
    }
}
