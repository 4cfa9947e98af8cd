/*
 * Builds a handler by kind: kind 0 returns a CancellationHandler that unlocks the mutex with p2
 * when invoked; any other kind wraps p3, the ClauseOwner and the select instance.
 */
package app.sync

import app.select.ClauseOwner
import app.select.SelectCancellationHandler
import kotlinx.coroutines.selects.SelectInstance

class SelectFactory(
    private val source: Any?,
    private val kind: Int,
) : (SelectInstance<*>, Any?, Any?) -> Any? {
    override fun invoke(p1: SelectInstance<*>, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> CancellationHandler(0, source as MutexImpl, p2)
            else -> SelectCancellationHandler(p3, source as ClauseOwner, p1)
        }
    }
}
