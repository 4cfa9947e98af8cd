/*
 * Ignores the Throwable it receives: kind 0 unlocks the MutexImpl with arg, and any other kind
 * removes the ScheduledRunnable arg from the dispatcher's handler.
 */
package app.sync

import app.android.LooperDispatcher
import app.tasks.ScheduledRunnable

class CancellationHandler(
    private val kind: Int, private val target: Any?, private val arg: Any?,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> (target as MutexImpl).unlock(arg)
            else -> (target as LooperDispatcher).handler.removeCallbacks(arg as ScheduledRunnable)
        }
    }
}
