package database

import android.content.Context

import app.ui.AppCache

import kotlinx.coroutines.CoroutineScope

/**
 * Runs on IO when an online launch resets the session with offline mode on: the content cached for
 * the previous session is dropped, so the next app or login starts from an empty cache.
 */
class SessionRestoreJob(private val context: Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppCache(context).clearAllCache()
    }
}
