/*
 * Acts by kind and uses value only for kind 1. Kind 0 releases the semaphore and any other kind
 * resumes the continuation, both returning Unit. Kind 1 returns onPathResult's result for the
 * Path.
 */
package app.sync

import app.coroutines.PendingContinuation
import app.files.ForwardingFileSystem
import app.files.Path

class ResultDispatcher(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as CountingSemaphore).release()
                Unit
            }

            1 -> {
                (target as ForwardingFileSystem).onPathResult(value as Path, "listRecursively")
            }

            else -> {
                (target as PendingContinuation).resumeWith(Result.success(Unit))
                Unit
            }
        }
    }
}
